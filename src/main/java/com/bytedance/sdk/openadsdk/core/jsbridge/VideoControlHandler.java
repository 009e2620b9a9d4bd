/*
 * Pauses or resumes video on a weakly held AdModel in response to an asynchronous bridge request.
 * A factory creates one handler per task. Each call maps a numeric state from the parameters to a
 * controller action and delivers no reply.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import textguard.runtime.codec.strings.base.Decoder;

import com.stringvault.codec.util.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VideoControlHandler extends CallbackTask<JSONObject, JSONObject> {

    private WeakReference<AdModel> controllerRef;

    public VideoControlHandler(AdModel controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    public static void register(RequestExecutor requestExecutor, final AdModel controller) {
        requestExecutor.registerFactory(Decoder.decode(new byte[]{},210), new CallbackTask.TaskFactory() {
            @Override
            public CallbackTask create() {
                return new VideoControlHandler(controller);
            }
        });
    }

    @Override
    public void doExecute(JSONObject params, CallContext request) throws Exception {
        // Counted before any check, so even calls that end up ignored reach AdSdkManager.
        AdSdkManager.getInstance().onBridgeCall();

        WeakReference<AdModel> ref = this.controllerRef;
        if (ref == null) return;

        AdModel controller = ref.get();
        if (controller == null) {
            // A collected controller cancels the task instead of leaving it pending.
            cancel();
            return;
        }

        if (params == null) return;
        // optInt gives 0 for a missing or non-numeric key, which matches neither branch.
        int state = params.optInt(StringDecoder.decode(new byte[]{},125));

        // State 1 pauses and state 2 resumes; any other value is ignored.
        if (state == 1) {
            controller.pauseVideo();
        } else if (state == 2) {
            controller.resumeVideo();
        }
    }

    @Override
    public void onRelease() {

    }
}
