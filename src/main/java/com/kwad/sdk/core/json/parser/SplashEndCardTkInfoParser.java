/*
 * Converts an AdMatrixInfo.SplashEndCardTKInfo to and from a JSONObject. parseJson and toJson cast
 * the generic JsonModel to that type, which throws ClassCastException for any other model, and
 * pass it to the static readFields and writeFields helpers. Reading fills two int fields and two
 * boolean fields, each with a fallback built from a decoded string when the key is missing or has
 * the wrong type. Writing stores all four fields with none skipped, into the caller's object or a
 * new one.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashEndCardTkInfoParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo,
                          JSONObject jsonObject) {
    // A null source leaves every field of the model as it was, so earlier values survive.
    if (jsonObject == null) {
      return;
    }
    // The fallback is rebuilt on each call by parsing a decoded string with new Integer, so text
    // that is not a decimal integer would throw NumberFormatException before optInt is reached.
    splashEndCardTKInfo.endCardCountDaily = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 39),
        new Integer(StringDecoder.decode(new byte[]{}, 242)));
    splashEndCardTKInfo.endCardShowSecond = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 220),
        new Integer(StringDecoder.decode(new byte[]{}, 11)));
    // new Boolean(String) is true only for a case-insensitive "true"; any other decoded text makes
    // the fallback false.
    splashEndCardTKInfo.endCardFullScreenClick = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 237),
        new Boolean(StringDecoder.decode(new byte[]{}, 206)));
    splashEndCardTKInfo.endCardShowCountDown = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 202),
        new Boolean(StringDecoder.decode(new byte[]{}, 171)));
  }

  private static JSONObject writeFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo,
                                 JSONObject jsonObject) {
    // Passing null gets a fresh object; otherwise the fields are added to the caller's object and
    // that same instance is returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // No field is skipped when zero or false, so those values appear in the output rather than
    // leaving a key absent, which a reader using the same key would fill from its decoded
    // fallback.
    JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 197),
        splashEndCardTKInfo.endCardCountDaily);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11),
        splashEndCardTKInfo.endCardShowSecond);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 75),
        splashEndCardTKInfo.endCardFullScreenClick);
    JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 194),
        splashEndCardTKInfo.endCardShowCountDown);
    return jsonObject;
  }
}
