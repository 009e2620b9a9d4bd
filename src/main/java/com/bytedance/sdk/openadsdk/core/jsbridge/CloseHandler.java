/*
 * Lets the bridge close an AdModel. A registered handler holds the model weakly, calls close on it
 * for each request, and answers with an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.protect.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.StatelessHandler;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CloseHandler extends StatelessHandler<JSONObject, JSONObject> {
    /**
     * Held weakly so that a registered handler does not keep the ad model alive. Once the model is
     * collected, requests do nothing but return the empty object.
     */
    private WeakReference<AdModel> contextRef;

    public CloseHandler(AdModel context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static void register(RequestExecutor requestExecutor, AdModel renderer) {
        requestExecutor.register(StringDecoder.decode(new byte[]{}, 73), new CloseHandler(renderer));
    }

    @Override
    public JSONObject handle(JSONObject params, CallContext context) throws Exception {
        JSONObject object = new JSONObject();
        if (contextRef == null || contextRef.get() == null) {
            return object;
        }
        final AdModel object2 = contextRef.get();
        if (object2 != null) {
            object2.close();
        }
        return object;
    }
}
