/*
 * Converts AdMatrixInfo.SplashSlideInfo to and from JSON: two strings, two ints and a nested
 * DownloadTexts model. Reading turns missing or null strings into the empty string and always
 * rebuilds the nested model. Writing omits empty strings and zero ints, so default values and
 * absent keys match, and always passes the nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdMatrixInfo.SplashSlideInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.SplashSlideInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optString returns "" for a missing key but the text "null" for an explicit JSON null, which
    // the next check turns back into ""; a real string "null" is cleared as well.
    splashSlideInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, 103));
    if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
      splashSlideInfo.title = "";
    }
    splashSlideInfo.subtitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 73));
    if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
      splashSlideInfo.subtitle = "";
    }
    // style and convertDistance read as 0 when missing or not numeric.
    splashSlideInfo.style = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 15));
    splashSlideInfo.convertDistance = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 80));
    // The nested model is replaced on each non-null read; optJSONObject gives null when the key is
    // missing or not an object, and parseJson receives that null.
    splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    splashSlideInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 220)));
  }

  private static JSONObject writeFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // The null check comes first so equals is never called on null; an empty title is omitted,
    // matching the "" that readFields gives for a missing key.
    if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 5), splashSlideInfo.title);
    }
    if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 140), splashSlideInfo.subtitle);
    }
    if (splashSlideInfo.style != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 230), splashSlideInfo.style);
    }
    if (splashSlideInfo.convertDistance != 0) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 33), splashSlideInfo.convertDistance);
    }
    // Unlike the scalar fields, the nested model has no skip condition and is always handed to
    // putModel.
    JsonUtils.putModel(jsonObject, TextDecoder.decode(new byte[]{}, 66), splashSlideInfo.downloadTexts);
    return jsonObject;
  }
}
