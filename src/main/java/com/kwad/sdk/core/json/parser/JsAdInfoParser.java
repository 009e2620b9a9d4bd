/*
 * Converts a JsAdInfo's creative id and ad style to and from JSON for the JsonConverter interface.
 * Casting wrappers delegate to private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.text.decoder.primary.Decoder;

import com.kwad.components.core.webview.jshandler.AdInfoJsHandler.JsAdInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.text.secondary.StringDecoder;

import org.json.JSONObject;

public final class JsAdInfoParser implements JsonConverter {
  @Override
  public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    parseJson((JsAdInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
    return toJson((JsAdInfo) jsonModel, jSONObject);
  }

  private static void parseJson(final JsAdInfo jsAdInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // The fallback for a missing key is parsed from a decoded string. new Long throws
    // NumberFormatException if that string is not numeric, and the fallback is built on every call
    // even when the key is present.
    jsAdInfo.creativeId = jSONObject.optLong(Decoder.decode(new byte[]{}, 215),
            new Long(Decoder.decode(new byte[]{}, 94)).longValue());
    // The int fallback works the same way, through new Integer.
    jsAdInfo.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 115),
            new Integer(Decoder.decode(new byte[]{}, 38)).intValue());
  }

  private static JSONObject toJson(final JsAdInfo jsAdInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Unlike the other converters, both fields are always written, zeros included, so the output
    // always has two entries.
    JsonUtils.putValue(jSONObject,
            Decoder.decode(new byte[]{},
            107), jsAdInfo.creativeId);
    JsonUtils.putValue(jSONObject,
            StringDecoder.decode(new byte[]{}, 45), jsAdInfo.adStyle);
    return jSONObject;
  }
}
