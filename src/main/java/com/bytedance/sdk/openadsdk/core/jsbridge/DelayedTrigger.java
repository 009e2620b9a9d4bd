/*
 * Registers a bridge call that answers asynchronously: each call gets a fresh task from the
 * factory, reads a non-negative delay from the request and, once the ad model reports it is
 * triggered, posts an empty JSON reply to the main thread after that delay. The ad model is held
 * weakly, so a call arriving after it has been collected, or one with null params, is cancelled.
 * The listener built in doExecute reads delayMillis only when it fires, so the field must be set
 * before the listener can run.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import codec.strings.runtime.decode.impl.Decoder;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.trigger.TriggerListener;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DelayedTrigger extends CallbackTask<JSONObject, JSONObject> {
    /**
     * Weak so that a pending call does not keep the ad model alive; doExecute cancels when the
     * reference has been cleared.
     */
    private WeakReference<AdModel> adRef;
    private TriggerListener callback;
    private AdInfo2 info;
    private long delayMillis;

    public DelayedTrigger(AdModel ad,AdInfo2 info){
        adRef = new WeakReference<>(ad);
        this.info = info;
    }
    @Override
    public void onRelease() {

    }

    /**
     * A factory is registered rather than one instance, so every call gets its own task with its
     * own listener and delay, while all of them share the ad and info passed here.
     */
    public static void register(RequestExecutor requestExecutor, final AdModel adRef, final AdInfo2 info){
        requestExecutor.registerFactory(Decoder.decode(new byte[]{}, 123), new CallbackTask.TaskFactory() {
            @Override
            public CallbackTask create() {
                return new DelayedTrigger(adRef,info);
            }
        });
    }


    @Override
    public void doExecute(JSONObject params,CallContext chain) throws Exception {
        AdModel ad = adRef.get();
        if(ad != null && params != null) {
            // The listener is built before the delay is parsed but reads getDelayMillis() only
            // when it fires, by which time delayMillis has been assigned below.
            callback    =new TriggerListener() {
                @Override
                public void onTrigger() {
                    // Handler on the main looper, so deliver runs on the main thread whatever
                    // thread fired the trigger.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject json = new JSONObject();
                                // The reply is an empty JSON object; it only tells the caller that
                                // the delay has passed after the trigger.
                                deliver(json);
                            }catch (Exception e){
                                LogUtils.error(StringDecoder.decode(new byte[]{}, 120),e.getMessage());
                            }

                        }
                    },getDelayMillis());
                }
            };
            // A missing key yields -1, so absent and negative delays both return here without
            // delivering or cancelling. With 0 the reply is posted on the next main-loop pass, and
            // with 1500 it is posted 1.5 s after the trigger.
            int delay = params.optInt(Decoder.decode(new byte[]{}, 210),-1);
            if(delay < 0)
                return;
            // Stored in the field because the listener reads it lazily; the int widens to long
            // without loss.
            delayMillis = delay;
            // Run at once if already triggered, otherwise wait for the trigger
            if(ad.getTriggerState() != null && ad.getTriggerState().isTriggered()){
                callback.onTrigger();
            }else{
                // A null trigger state counts as not triggered, so the listener is added and waits
                // for the ad model to fire it.
                ad.addTriggerListener(callback);
            }
        }else
            cancel();
    }

    private long getDelayMillis(){
        return delayMillis;
    }
}
