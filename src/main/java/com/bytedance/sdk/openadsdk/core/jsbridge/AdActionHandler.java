/*
 * Registers a factory under one bridge method name, so each incoming call gets a new
 * AdActionHandler task that hands the JSON payload to the AdModel's performAction. The model is
 * held weakly: if it has been collected by the time the task runs, the task cancels itself and
 * performs nothing.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.protect.text.codec.TextDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdActionHandler extends CallbackTask<JSONObject, JSONObject> {

    /**
     * Weak so that a pending bridge task does not keep the ad model alive.
     */
    private WeakReference<AdModel> sessionRef;

    public AdActionHandler(AdModel adModel) {
        this.sessionRef = new WeakReference<>(adModel);
    }

    public static void register(RequestExecutor executor, AdModel adModel) {
        executor.registerFactory(TextDecoder.decode(new byte[0], 214), new CallbackTask.TaskFactory() {
            @Override
            public CallbackTask create() {
                return new AdActionHandler(adModel);
            }
        });
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void doExecute(JSONObject jSONObject, CallContext callback) throws Exception {
        AdModel adModel = this.sessionRef.get();
        if (adModel == null) {
            cancel();
        } else {
            // The payload is passed through as received, with no null check here.
            adModel.performAction(jSONObject);
        }
    }
}
