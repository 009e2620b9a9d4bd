/*
 * Replies to a bridge call with the ad model's current status under a decoded key, read at call
 * time. The model is held weakly, and once it has been collected the reply is an empty object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class StatusHandler extends SyncTask<JSONObject, JSONObject> {
    private WeakReference<AdModel> adRef;

    public StatusHandler(AdModel ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(RequestExecutor handler, final AdModel ad) {
        handler.register(StringDecoder.decode(new byte[]{}, 155), new StatusHandler(ad));
    }


    @Override
    public JSONObject handle(JSONObject params, BridgeContext chain) throws Exception {
        JSONObject status = new JSONObject();

        // Checking the reference first means a collected ad model yields an empty object rather
        // than an error.
        if (adRef == null || adRef.get() == null) return status;

        AdModel ad = adRef.get();

        if (ad != null) {
            status.put(StringDecoder.decode(new byte[]{}, 87), ad.getStatus());
        }

        return status;
    }
}
