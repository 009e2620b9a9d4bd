/*
 * Handles an asynchronous bridge call that loads ads for one model and sends the outcome as JSON
 * through deliver. The registered factory returns a new task each time, so the listener field is
 * not shared between tasks. doExecute gives PlayableManager the first chance when the params ask
 * for it, else the model loads; the listener reports the ads, a cache flag and, for cached
 * results, an elapsed time, then refreshes AdSdkManager.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import obfuscation.runtime.strings.codec.impl.Decoder;

import com.stringcipher.runtime.text.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.callback.AdListListener;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayableAdHandler extends CallbackTask<JSONObject, JSONObject> {

    private AdListListener listener;
    private WeakReference<AdModel> adRef;
    private AdInfo2 adInfo;

    public PlayableAdHandler(AdModel adRef, AdInfo2 adInfo) {
        this.adRef = new WeakReference<>(adRef);
        this.adInfo = adInfo;
    }

    public static void register(RequestExecutor executor, final AdModel adRef, final AdInfo2 adInfo) {
        executor.registerFactory(
                Decoder.decode(new byte[]{}, 74), new CallbackTask.TaskFactory() {

                    @Override
                    public CallbackTask create() {
                        return new PlayableAdHandler(adRef, adInfo);
                    }

                });
    }

    @Override
    public void doExecute(final JSONObject params, CallContext callback) throws Exception {
        AdModel adRef = this.adRef.get();

        // A collected model calls cancel() instead of delivering anything.
        if (adRef == null) {
            cancel();
            return;
        }

        // Taken before loading so the cached-result timing counts from the request; for example
        // start 10000 and a load time of 8500 reports 1500.
        final long start = System.currentTimeMillis();
        listener = new AdListListener() {
            @Override
            public void onResult(boolean success, List<AdInfo2> ads, boolean cached) {
                try {
                    JSONObject result = new JSONObject();

                    if (success) {
                        JSONArray adsArray = AdModel.toJsonArray(ads);
                        result.put(Decoder.decode(new byte[]{}, 248), adsArray);
                        result.put(Decoder.decode(new byte[]{}, 127), cached);
                        if (cached) {
                            result.put(StringDecoder.decode(new byte[]{}, 133), start - PlayableManager.getInstance().getLoadTime(PlayableAdHandler.this.adInfo));
                        }
                        deliver(result);
                    } else {
                        // A failure delivers an empty object with no ads or flags.
                        deliver(result);
                    }

                    // Refresh runs after delivery on both paths, but is skipped if building or
                    // delivering the result throws, since the catch only logs.
                    AdSdkManager.getInstance().refresh();
                } catch (Throwable e) {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 221), Decoder.decode(new byte[]{}, 85), e);
                }
            }
        };

        boolean handled = false;

        // The playable manager is tried first only when the flag is set; otherwise the model loads.
        if (params != null && params.optBoolean(Decoder.decode(new byte[]{}, 22), false)) {
            handled = PlayableManager.getInstance().handle(adInfo, listener);
        }

        // Also runs when PlayableManager.handle returns false, and when params are null, in which
        // case load receives null.
        if (!handled) {
            adRef.load(params, listener);
        }
    }

    @Override
    public void onRelease() {
    }

}
