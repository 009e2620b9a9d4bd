/*
 * Answers a bridge request with the ad data of an AdModel. The model is held weakly so that a
 * registered handler does not keep it alive.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import guard.runtime.strings.cipher.decode.StringCipher;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.StatelessHandler;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class GetDataHandler extends StatelessHandler<JSONObject, JSONObject> {

    private WeakReference<AdModel> contextRef;

    public GetDataHandler(AdModel context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Returns an empty JSON object when the reference or the model is gone, or when getAdData
     * throws. Otherwise it passes on whatever getAdData returns, null included.
     */
    public JSONObject getAdInfo() {
        JSONObject object = new JSONObject();
        try {
            if (contextRef == null) {
                return object;
            }
            final AdModel object2 = contextRef.get();
            if (object2 == null) {
                return object;
            }

            object = object2.getAdData();
        } catch (Throwable e){

        }
        return object;
    }

    public static void register(RequestExecutor requestExecutor, AdModel context) {
        requestExecutor.register(StringCipher.decode(new byte[]{}, 178), new GetDataHandler(context));
    }

    @Override
    public JSONObject handle(JSONObject params, CallContext context) throws Exception {
        return getAdInfo();
    }

}
