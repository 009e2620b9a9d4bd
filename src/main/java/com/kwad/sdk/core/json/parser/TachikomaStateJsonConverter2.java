/*
 * Converts a TachikomaState's enabled flag and integer type to and from a JSONObject. Both
 * JsonConverter methods cast the JsonModel and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.core.Decoder;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonConverter2 implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseTachikomaStateJson((TachikomaState) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toTachikomaStateJson((TachikomaState) jsonModel, jSONObject);
  }

  private static void parseTachikomaStateJson(
      final TachikomaState tachikomaState, final JSONObject jSONObject) {
    // A null source leaves enabled and type unchanged rather than resetting them.
    if (jSONObject == null) {
      return;
    }
    tachikomaState.enabled =
        jSONObject.optBoolean(StringDecoder.decode(new byte[] {}, 251));
    // optInt yields 0 for a missing or non-numeric key.
    tachikomaState.type = jSONObject.optInt(StringDecoder.decode(new byte[] {}, 47));
  }

  private static JSONObject toTachikomaStateJson(
      final TachikomaState tachikomaState, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // false and type 0 are omitted. For example, enabled true with type 0 produces an object
    // holding only the enabled key, and the missing type key reads back as 0.
    if (tachikomaState.enabled) {
      JsonUtils.putValue(jSONObject, Decoder.decode(new byte[] {}, 186),
          tachikomaState.enabled);
    }
    if (tachikomaState.type != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 33),
          tachikomaState.type);
    }
    return jSONObject;
  }
}
