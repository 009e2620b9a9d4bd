/*
 * Bridge call handler that performs a full click on the ad. It resolves the weakly held ad model
 * and hands it, as ad metadata, to the click handler together with the call's context. It then
 * tells the model the click is complete, without preparing the SDK manager first.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import runtime.support.strings.codec.impl.Decoder;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.device.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdDetailHandler extends CallbackTask<JSONObject, JSONObject> {

    private WeakReference<AdModel> adRef;

    public AdDetailHandler(AdModel adRef) {
        this.adRef = new WeakReference<>(adRef);
    }

    public static void register(RequestExecutor executor, AdModel adRef) {
        executor.registerFactory(Decoder.decode(new byte[]{}, 30), new TaskFactory() {
            @Override
            public CallbackTask create() {
                return new AdDetailHandler(adRef);
            }
        });
    }

    @Override
    public void doExecute(JSONObject arg, CallContext ctx) throws Exception {
        if (adRef == null) {
            return;
        }
        // Each missing link returns without any reply or finish() call.
        AdModel adModel = adRef.get();
        if (adModel == null) {
            return;
        }
        AdMeta adInfo = adModel;
        if (adInfo == null) {
            return;
        }
        // The click is handled first, so the model is notified only after handleClick returns; an
        // exception from handleClick skips onClickComplete.
        AdClickHandler.handleClick(ctx.getContext(), adInfo);
        adModel.onClickComplete();
    }

    @Override
    public void onRelease() {

    }
}
