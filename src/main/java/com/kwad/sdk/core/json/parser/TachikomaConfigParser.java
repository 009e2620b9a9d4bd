/*
 * Converts TachikomaConfig's type and enabled fields to and from JSON. readFields uses optInt and
 * optBoolean, which give 0 and false for missing or mistyped values. writeFields adds type only
 * when non-zero and enabled only when true, so a default-valued config writes no keys.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.impl.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.runtime.impl.TextDecoder;

import org.json.JSONObject;

public final class TachikomaConfigParser implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((TachikomaConfig) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((TachikomaConfig) jsonModel, jsonObject);
  }

  private static void readFields(TachikomaConfig tachikomaConfig, JSONObject jsonObject) {
    // A null source leaves type and enabled unchanged.
    if (jsonObject == null) {
      return;
    }
    tachikomaConfig.type = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 80));
    tachikomaConfig.enabled = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 105));
  }

  private static JSONObject writeFields(TachikomaConfig tachikomaConfig, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Example: type 2 with enabled false writes only the type key, and reading it back with the
    // same keys gives type 2 and enabled false.
    if (tachikomaConfig.type != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), tachikomaConfig.type);
    }
    if (tachikomaConfig.enabled) {
      JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 250), tachikomaConfig.enabled);
    }
    return jsonObject;
  }
}
