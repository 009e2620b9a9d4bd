/*
 * Bridge handler that calls dismiss on the AdModel it was registered with whenever the payload is
 * non-null, and always replies with an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.Nullable;

import com.protect.text.codec.TextDecoder;
import com.bytedance.sdk.component.bridge.BridgeCallback;
import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;

import org.json.JSONObject;

public class DismissHandler extends BridgeHandler<JSONObject, JSONObject> {

    private AdModel session;

    public DismissHandler(AdModel adModel) {
        this.session = adModel;
    }

    public static void register(RequestExecutor executor, AdModel adModel) {
        executor.register(TextDecoder.decode(new byte[0], 48), new DismissHandler(adModel));
    }

    @Nullable
    @Override
    public JSONObject handle(JSONObject jSONObject, BridgeCallback callback) throws Exception {
        JSONObject jSONObject2 = new JSONObject();
        // A null payload is a no-op: the empty object is returned and dismiss is not called, even
        // when a session is set. Any non-null payload, even an empty object, triggers dismiss.
        if (jSONObject == null) {
            return jSONObject2;
        }
        // Guards against a null model passed in at registration.
        if (this.session != null) {
            this.session.dismiss();
        }
        return jSONObject2;
    }
}
