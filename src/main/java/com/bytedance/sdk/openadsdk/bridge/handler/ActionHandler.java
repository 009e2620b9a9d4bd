/*
 * Bridge call handler that prepares the shared SDK manager, logs the call and asks the weakly held
 * ad model to load. If the model has already been collected, it logs that and finishes the task
 * instead. register installs a factory, so each incoming call gets a fresh handler bound to the
 * same model.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import runtime.support.strings.codec.impl.Decoder;

import com.guard.text.cipher.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ActionHandler extends CallbackTask<JSONObject, JSONObject> {

    /**
     * Held weakly so that a bridge registration does not keep the ad model alive.
     */
    private WeakReference<AdModel> adRef;

    public ActionHandler(AdModel adRef) {
        this.adRef = new WeakReference<>(adRef);
    }

    public static void register(RequestExecutor executor, AdModel adRef) {
        // A factory is registered rather than a single instance, so every call builds its own
        // handler.
        executor.registerFactory(StringDecoder.decode(new byte[]{}, 33), new TaskFactory() {
            @Override
            public CallbackTask create() {
                return new ActionHandler(adRef);
            }
        });
    }

    @Override
    public void doExecute(JSONObject arg, CallContext ctx) throws Exception {
        // The manager is prepared before the model is looked up, whether or not the model still
        // exists.
        AdSdkManager.getInstance().prepare();
        LogUtils.log(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 182));
        AdModel adModel = adRef.get();
        if (adModel == null) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 81), Decoder.decode(new byte[]{}, 254));
            // finish() is called only on this early exit; the load path returns without calling it
            // in this method.
            finish();
            return;
        }
        adModel.load();
    }

    @Override
    public void onRelease() {

    }
}
