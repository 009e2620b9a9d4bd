/*
 * Reads and writes SplashSkipViewModel's skipSecond through JSON, treating 0 as absent: optInt
 * gives 0 for a missing or non-numeric value, and writeFields adds the key only when skipSecond is
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashSkipViewModelParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((SplashSkipViewModel) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((SplashSkipViewModel) jsonModel, jsonObject);
  }

  private static void readFields(SplashSkipViewModel splashSkipViewModel, JSONObject jsonObject) {
    // With null input the current skipSecond is kept.
    if (jsonObject == null) {
      return;
    }
    splashSkipViewModel.skipSecond = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 0));
  }

  private static JSONObject writeFields(SplashSkipViewModel splashSkipViewModel, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // For example, skipSecond 5 writes one key, while 0 writes nothing and returns either the
    // argument unchanged or a fresh empty object.
    if (splashSkipViewModel.skipSecond != 0) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 110), splashSkipViewModel.skipSecond);
    }
    return jsonObject;
  }
}
