/*
 * Bridge call handler that relays a progress value from the page to one process-wide listener held
 * in a static weak reference set through setCallback. Each call reads an integer from the request
 * and passes it to onProgress, or calls onComplete when the argument or the value is missing. If
 * no listener is set, or it has been collected, a call does nothing.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import runtime.support.strings.codec.impl.Decoder;

import com.guard.text.cipher.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayerControlHandler extends CallbackTask<JSONObject, JSONObject> {

    private WeakReference<AdModel> adRef;

    /**
     * Static, so the latest setCallback applies to every handler instance; weak, so it does not
     * keep the listener alive.
     */
    private static WeakReference<Callback> callbackRef;

    private PlayerControlHandler(AdModel adRef) {
        this.adRef = new WeakReference<>(adRef);
    }

    public static void register(RequestExecutor executor, AdModel adRef) {
        executor.registerFactory(StringDecoder.decode(new byte[]{}, 117), new TaskFactory() {
            @Override
            public CallbackTask create() {
                return new PlayerControlHandler(adRef);
            }
        });
    }

    @Override
    public void doExecute(JSONObject arg, CallContext ctx) throws Exception {
        // Resolved once per call and reused on every branch below.
        Callback callback = callbackRef != null ? callbackRef.get() : null;
        if (adRef == null || arg == null) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        // Integer.MIN_VALUE marks a missing value
        int progress = arg.optInt(Decoder.decode(new byte[]{}, 69), Integer.MIN_VALUE);
        // For example, a request without the key, or with a non-numeric value, yields MIN_VALUE
        // and ends as completion rather than progress.
        if (progress == Integer.MIN_VALUE) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        // Any other integer, including 0 or a negative value, is forwarded as progress.
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    /**
     * Replaces any earlier listener; passing null stores a reference whose get() returns null, so
     * later calls reach no listener.
     */
    public static void setCallback(Callback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onRelease() {

    }

    public interface Callback {
        void onProgress(int progress);

        void onComplete();
    }
}
