/*
 * Converts an HttpDnsInfo.IpInfo model to and from an org.json object. parseJson reads an address
 * string and an integer weight into the model, and toJson writes back only the values that differ
 * from their defaults. Both public methods cast the JsonModel they get, so any other model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.internal.decoder.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInfo((HttpDnsInfo.IpInfo)model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((HttpDnsInfo.IpInfo)model, jSONObject);
    }

    private static void parseInfo(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string for a missing key and the text form of JSONObject.NULL
        // for a JSON null, so the next check turns that text into an empty string too.
        ipInfo.ip = jSONObject.optString(StringDecoder.decode(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 8));
    }

    private static JSONObject buildJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty address and a zero weight are left out, and they read back as the same
        // defaults through optString and optInt.
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 124), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 56), ipInfo.weight);
        }
        return jSONObject;
    }
}
