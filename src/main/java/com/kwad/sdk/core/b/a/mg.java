/*
 * Maps WebViewLoadMsg to and from a JSONObject, with a reading into the model and b writing it
 * out; the public overrides cast the generic model and delegate. Four string fields and the int
 * state travel this way. Strings clear JSON null to empty on read and are dropped on write when
 * null or empty, and state is dropped at 0.
 */
package com.kwad.sdk.core.b.a;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class mg implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((WebViewLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((WebViewLoadMsg) jsonModel, jsonObject);
    }

    private static void a(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        // A null source returns at once, so every field keeps its previous value.
        if (jsonObject == null) {
            return;
        }
        webViewLoadMsg.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // optInt gives 0 for a missing or non-numeric state, the same value b leaves out.
        webViewLoadMsg.state = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 162));
        // interval and costTime are held as strings, so a numeric JSON value is read through
        // optString as its text; for example, a JSON 250 becomes "250".
        webViewLoadMsg.interval = jsonObject.optString(StringDecoder.decode(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = jsonObject.optString(StringDecoder.decode(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = jsonObject.optString(StringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    private static JSONObject b(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String url = webViewLoadMsg.url;
        if (!(url == null || url.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 170), webViewLoadMsg.url);
        }
        int state = webViewLoadMsg.state;
        // Copied to a local and written only when nonzero, matching the read default of 0.
        if (state != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 103), state);
        }
        String interval = webViewLoadMsg.interval;
        if (!(interval == null || interval.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 22), webViewLoadMsg.interval);
        }
        String failReason = webViewLoadMsg.failReason;
        if (!(failReason == null || failReason.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 184), webViewLoadMsg.failReason);
        }
        String costTime = webViewLoadMsg.costTime;
        // As with the other strings, null and empty are both treated as absent.
        if (costTime != null && !costTime.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 46), webViewLoadMsg.costTime);
        }
        return jsonObject;
    }
}
