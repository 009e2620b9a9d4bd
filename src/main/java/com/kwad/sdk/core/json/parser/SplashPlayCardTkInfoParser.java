/*
 * Converts AdMatrixInfo.SplashPlayCardTKInfo's single tkTimeout value to and from JSON. readFields
 * uses optInt with a fallback parsed from a decoded string, so a missing key yields that fallback
 * rather than 0.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashPlayCardTkInfoParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo,
                          JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // new Integer throws NumberFormatException if the decoded text is not a decimal integer, and
    // the parse runs on every read even when the key is present.
    splashPlayCardTKInfo.tkTimeout = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 31),
        new Integer(StringDecoder.decode(new byte[]{}, 63)));
  }

  private static JSONObject writeFields(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo,
                                 JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Written even when 0, so an explicit zero stays in the output instead of being replaced by
    // the fallback on a read with the same key.
    JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 97), splashPlayCardTKInfo.tkTimeout);
    return jsonObject;
  }
}
