/*
 * Converts an AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from org.json. The model holds an
 * icon string, five button-label strings (download start, ongoing, resume, install and open) and
 * an int type. parseJson and toJson cast the generic model and delegate to the private reader and
 * writer.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.codec.cipher.StringCipher;
import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    private static void readWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Only the icon gets the null-text check. The labels below use optString with a
            // fallback and keep whatever text the JSON holds.
            widgetAdInfo.widgetAdIcon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 103));
            if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
                widgetAdInfo.widgetAdIcon = "";
            }
            // Each label falls back to its own decoded default string when its key is absent, not
            // to the "" that optString gives without a fallback.
            widgetAdInfo.downloadStartLabel = jSONObject.optString(StringCipher.decode(new byte[]{}, 95), new String(StringDecoder.decode(new byte[]{}, 135)));
            widgetAdInfo.downloadOngoingLabel = jSONObject.optString(StringCipher.decode(new byte[]{}, 155), new String(StringDecoder.decode(new byte[]{}, 23)));
            widgetAdInfo.downloadResumeLabel = jSONObject.optString(StringCipher.decode(new byte[]{}, 2), new String(StringCipher.decode(new byte[]{}, 244)));
            widgetAdInfo.installAppLabel = jSONObject.optString(StringCipher.decode(new byte[]{}, 190), new String(StringCipher.decode(new byte[]{}, 251)));
            widgetAdInfo.openAppLabel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 181), new String(StringCipher.decode(new byte[]{}, 94)));
            // A missing type reads as 0.
            widgetAdInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 212));
        }
    }

    private static JSONObject writeWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The icon is written only when non-empty, but the five labels are written every time,
        // even when null or empty. How a null value is stored is left to JsonUtils.putValue.
        if (widgetAdInfo.widgetAdIcon != null && !widgetAdInfo.widgetAdIcon.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), widgetAdInfo.widgetAdIcon);
        }
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 244), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 38), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 195), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 69), widgetAdInfo.openAppLabel);
        // A zero type is omitted and reads back as 0.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 28), widgetAdInfo.type);
        }
        return jSONObject;
    }
}
