/*
 * Converts a splash web-monitor record to and from JSON: three strings (event, url, sceneId), two
 * ints (status, timeType) and a long durationMs. Reading fills each field with org.json defaults:
 * "" for missing strings, with "null" also mapped to "", and 0 for missing numbers. Writing omits
 * every empty string and every zero number.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashWebMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readSplashWebMonitorInfo((SplashWebMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeSplashWebMonitorInfo((SplashWebMonitorInfo) jsonModel, jSONObject);
    }

    private static void readSplashWebMonitorInfo(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        // A null object leaves every field unchanged.
        if (jSONObject == null) {
            return;
        }
        splashWebMonitorInfo.event = jSONObject.optString(StringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        // optInt returns 0 for a missing key or a non-numeric value, and converts numeric strings.
        // For example, "404" reads as 404.
        splashWebMonitorInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 89));
        splashWebMonitorInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        // optLong truncates fractional numbers, so 12.9 reads as 12. A missing key gives 0.
        splashWebMonitorInfo.durationMs = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 55));
        splashWebMonitorInfo.timeType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 122));
    }

    private static JSONObject writeSplashWebMonitorInfo(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // The returned object is the one passed in when it is non-null, so existing entries
            // are kept alongside the new ones.
            jSONObject = new JSONObject();
        }
        String str = splashWebMonitorInfo.event;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), splashWebMonitorInfo.event);
        }
        // Zero counts as absent. After a round trip, a status of 0 cannot be told apart from a
        // status that was never set.
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), splashWebMonitorInfo.status);
        }
        String str2 = splashWebMonitorInfo.url;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 170), splashWebMonitorInfo.url);
        }
        String str3 = splashWebMonitorInfo.sceneId;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 223), splashWebMonitorInfo.sceneId);
        }
        // A durationMs of 0 is omitted, the same as status and timeType.
        if (splashWebMonitorInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 220), splashWebMonitorInfo.timeType);
        }
        return jSONObject;
    }
}
