/*
 * Decodes an encrypted payload sent over the bridge. decodeRequest reads one string field from the
 * request and hands it to ResponseDecoder, and the JSON it returns becomes the bridge reply. A
 * null request or an empty field instead yields an object filled by writeError with an error code,
 * message, duration and retry flag, each set to 1 here.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import guard.runtime.strings.cipher.decode.StringCipher;

import android.text.TextUtils;

import com.protect.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.StatelessHandler;
import com.bytedance.sdk.openadsdk.core.net.codec.ResponseDecoder;

import org.json.JSONObject;

public class DecodeHandler extends StatelessHandler<JSONObject, JSONObject> {

    public static void register(RequestExecutor requestExecutor) {
        requestExecutor.register(StringDecoder.decode(new byte[]{}, 176), new DecodeHandler());
    }

    @Override
    public JSONObject handle(JSONObject params, CallContext context) throws Exception {
        return decodeRequest(params);
    }

    /**
     * Static, so it can be called without a handler instance. It does not throw: any Throwable
     * from decoding falls through to returning the empty result object.
     */
    public static JSONObject decodeRequest(JSONObject request) {
        JSONObject result = new JSONObject();
        if (request == null) {
            writeError(result, 1, StringCipher.decode(new byte[]{}, 236), 1, 1);
            return result;
        }
        try {
            String encryptResult = request.optString(StringDecoder.decode(new byte[]{}, 248));
            // optString returns an empty string for a missing key, so a missing field takes this
            // error path too.
            if (TextUtils.isEmpty(encryptResult)) {
                writeError(result, 1, StringCipher.decode(new byte[]{}, 6), 1, 1);
                return result;
            }
            return ResponseDecoder.decode(encryptResult);

        } catch (Throwable e) {

        }

        return result;
    }

    /**
     * A JSONException from put is swallowed, so the object may be left partly filled.
     */
    private static void writeError(JSONObject jsonObject, int errorCode, String errorMessage, int durationMs, int needRetry) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringCipher.decode(new byte[]{}, 151), errorCode);
            jsonObject.put(StringCipher.decode(new byte[]{}, 169), errorMessage);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 90), durationMs);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 176), needRetry);
        } catch (Exception ignored) {
        }
    }
}
