/*
 * Bridge call handler that opens the ad's click URL. It prepares the shared SDK manager, reads the
 * weakly held ad model and, if the model is still alive, passes the model's click URL and the
 * call's context to the click handler. AdModel is assigned directly to an AdMeta variable, so the
 * model itself supplies the ad metadata.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.guard.text.cipher.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.device.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdDataHandler extends CallbackTask<JSONObject, JSONObject> {

    private WeakReference<AdModel> adRef;

    public AdDataHandler(AdModel adRef) {
        this.adRef = new WeakReference<>(adRef);
    }

    public static void register(RequestExecutor executor, AdModel adRef) {
        executor.registerFactory(StringDecoder.decode(new byte[]{}, 96), new TaskFactory() {
            @Override
            public CallbackTask create() {
                return new AdDataHandler(adRef);
            }
        });
    }

    @Override
    public void doExecute(JSONObject arg, CallContext ctx) throws Exception {
        AdSdkManager.getInstance().prepare();
        // A collected model ends the call silently, with no log and no finish().
        AdModel adModel = adRef.get();
        if (adModel == null) {
            return;
        }
        AdMeta adInfo = adModel;
        if (adInfo == null) {
            return;
        }
        // The context comes from the call, not from the model.
        AdClickHandler.openClickUrl(ctx.getContext(), adInfo.getClickUrl());
    }

    @Override
    public void onRelease() {

    }
}
