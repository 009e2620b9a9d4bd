/*
 * Converts AdMatrixInfo.ShakeInfo to and from a JSONObject: two text fields, an acceleration
 * value, a component index and two flags. The JsonConverter entry points cast the model and
 * delegate to static helpers. Parsing fills defaults (empty string, 0, false) for missing keys,
 * and serialization leaves out exactly those defaults.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.core.Decoder;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShakeInfoJsonConverter implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseShakeInfoJson((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toShakeInfoJson((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
  }

  private static void parseShakeInfoJson(
      final AdMatrixInfo.ShakeInfo shakeInfo, final JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    shakeInfo.title =
        jSONObject.optString(Decoder.decode(new byte[] {}, 134));
    // optString gives "null" for a JSON null, so title and subtitle fall back to empty strings in
    // that case.
    if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
      shakeInfo.title = "";
    }
    shakeInfo.subtitle =
        jSONObject.optString(StringDecoder.decode(new byte[] {}, 69 ^ 2));
    if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
      shakeInfo.subtitle = "";
    }
    shakeInfo.acceleration = jSONObject.optInt(Decoder.decode(
        new byte[] {},
        156));
    // optBoolean returns false for missing keys and also accepts "true" or "false" strings.
    shakeInfo.clickDisabled = jSONObject.optBoolean(Decoder.decode(
        new byte[] {},
        60));
    shakeInfo.componentIndex = jSONObject.optInt(StringDecoder.decode(new byte[] {}, 60));
    shakeInfo.enable =
        jSONObject.optBoolean(StringDecoder.decode(new byte[] {}, 220));
  }

  private static JSONObject toShakeInfoJson(
      final AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Each field is written only when it differs from its parse default. For example, a ShakeInfo
    // with title "Shake", acceleration 0 and enable false yields an object holding only the title
    // key.
    if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 62),
          shakeInfo.title);
    }
    if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 97 ^ 33),
          shakeInfo.subtitle);
    }
    if (shakeInfo.acceleration != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 68),
          shakeInfo.acceleration);
    }
    // clickDisabled and enable are written only when true, since an absent key parses back as
    // false.
    if (shakeInfo.clickDisabled) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 185),
          shakeInfo.clickDisabled);
    }
    if (shakeInfo.componentIndex != 0) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 133),
          shakeInfo.componentIndex);
    }
    if (shakeInfo.enable) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 153),
          shakeInfo.enable);
    }
    return jSONObject;
  }
}
