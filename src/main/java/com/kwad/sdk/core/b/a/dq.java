/*
 * Maps an a_2 object's url and packageName to and from a JSONObject through d_2. Reading turns
 * absent or JSON-null strings into "", and writing skips null or empty values.
 */
package com.kwad.sdk.core.b.a;

import com.guard.encoded.text.StringDecoder;
import com.kwad.components.core.webview.a.a.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

import strings.shield.crypto.table.lookup.StringDecryptor;

public final class dq implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        // The cast requires an a_2 model; any other b_2 throws ClassCastException.
        a((a_2) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((a_2) model, json);
    }

    /**
     * Both fields are overwritten on every call. A missing key gives "", and the "null" text that
     * optString yields for JSON null is also mapped to "".
     */
    private static void a(a_2 info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.url = json.optString(StringDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.packageName = json.optString(StringDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
        }
    }

    /**
     * Fills the given json in place, or a new one if null, and returns it. url and packageName are
     * added only when non-null and non-empty.
     */
    private static JSONObject b(a_2 info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.url != null && !info.url.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 67), info.url);
        }
        if (info.packageName != null && !info.packageName.equals("")) {
            z.putValue(json, StringDecryptor.decrypt(new byte[]{}, 40), info.packageName);
        }
        return json;
    }
}
