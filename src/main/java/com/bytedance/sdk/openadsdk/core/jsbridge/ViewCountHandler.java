/*
 * Answers one bridge method with a JSON object holding the view count read from a weakly held
 * AdModel; once the model has been collected, the reply is an empty object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import protect.runtime.strings.codec.impl.StringDecoder;

import com.bytedance.sdk.component.bridge.BridgeCallback;
import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ViewCountHandler extends BridgeHandler<JSONObject, JSONObject> {

    private WeakReference<AdModel> sessionRef;

    public ViewCountHandler(AdModel adModel) {
        this.sessionRef = new WeakReference<>(adModel);
    }

    public static void register(RequestExecutor executor, AdModel adModel) {
        executor.register(StringDecoder.decode(new byte[0], 65), new ViewCountHandler(adModel));
    }

    @Override
    public JSONObject handle(JSONObject jSONObject, BridgeCallback callback) throws Exception {
        JSONObject jSONObject2 = new JSONObject();
        if (this.sessionRef != null) {
            // A collected model yields an empty object rather than a count of 0.
            if (this.sessionRef.get() == null) {
                return jSONObject2;
            }
            int n = 0;
            // get is called a second time, and the model can be collected between the two calls.
            // In that case n stays 0 and a count of 0 is still written, unlike the empty reply
            // above.
            AdModel adModel = this.sessionRef.get();
            if (adModel != null) {
                n = adModel.getViewCount();
            }
            jSONObject2.put(StringDecoder.decode(new byte[0], 204), n);
        }
        return jSONObject2;
    }
}
