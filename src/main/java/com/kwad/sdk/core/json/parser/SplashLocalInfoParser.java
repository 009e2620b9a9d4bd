/*
 * Round-trips SplashLocalInfo's timestamp and count through JSON. readFields uses optLong and
 * optInt, which give 0 for a missing or non-numeric value, and writeFields skips a field that is
 * 0. Because of that pairing, a zero value and an absent key mean the same thing in both
 * directions.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashLocalInfoParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((SplashLocalInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((SplashLocalInfo) jsonModel, jsonObject);
  }

  private static void readFields(SplashLocalInfo splashLocalInfo, JSONObject jsonObject) {
    // Null input keeps the stored timestamp and count.
    if (jsonObject == null) {
      return;
    }
    splashLocalInfo.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 251));
    splashLocalInfo.count = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 25));
  }

  private static JSONObject writeFields(SplashLocalInfo splashLocalInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A zero field is left out: for example timestamp 0 with count 3 writes only the count key.
    if (splashLocalInfo.timestamp != 0) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 8), splashLocalInfo.timestamp);
    }
    if (splashLocalInfo.count != 0) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 26), splashLocalInfo.count);
    }
    return jsonObject;
  }
}
