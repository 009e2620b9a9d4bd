/*
 * Converts AdMatrixInfo.SplashInfo, whose only handled field is a nested AdInteractionInfo, to and
 * from JSON. Reading passes the nested object to the interaction model's own parseJson, and
 * writing passes the model to JsonUtils.putModel under its key.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdMatrixInfo.SplashInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo.SplashInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Every non-null read replaces any existing AdInteractionInfo with a new one before its
    // contents are parsed; optJSONObject yields null when the key is missing or not an object, and
    // that null is passed straight to parseJson.
    splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    splashInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 51)));
  }

  /**
   * When an object is given, the same instance is returned, so several writers can fill one object
   * in turn.
   */
  private static JSONObject writeFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putModel(jsonObject, TextDecoder.decode(new byte[]{}, 95), splashInfo.interactionInfo);
    return jsonObject;
  }
}
