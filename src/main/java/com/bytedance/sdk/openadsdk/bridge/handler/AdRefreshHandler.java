/*
 * Synchronous bridge handler that asks the weakly held ad model to refresh. It answers with an
 * empty JSON object on every path. register adds one shared instance rather than a factory.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.guard.text.cipher.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdRefreshHandler extends SyncTask<JSONObject, JSONObject> {

    private WeakReference<AdModel> adRef;

    public AdRefreshHandler(AdModel adRef) {
        this.adRef = new WeakReference<>(adRef);
    }

    public static void register(RequestExecutor executor, AdModel adRef) {
        executor.register(StringDecoder.decode(new byte[]{}, 227), new AdRefreshHandler(adRef));
    }

    @Override
    public JSONObject handle(JSONObject arg, BridgeContext ctx) throws Exception {
        // The same empty object is the reply on every path, so the caller learns nothing about
        // whether a refresh happened.
        JSONObject o = new JSONObject();
        if (adRef == null || adRef.get() == null) {
            return o;
        }
        // The reference is read again because the referent can be cleared between the check above
        // and this line.
        AdModel adModel = adRef.get();
        if (adModel == null) {
            return o;
        }
        adModel.refresh();
        return o;
    }
}
