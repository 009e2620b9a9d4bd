/*
 * Asks a server whether an ad's configured target is available, and turns the answer into
 * play-type event reports and listener calls. load shows the model's payload as a tip and sends
 * the status request. Half a second later it calls the load callback, whatever the request's
 * outcome. Replies flow through parseResponse into dispatchStatus. Errors and unusable replies go
 * to reportFailed and then to one retry through loadOnce, which the shared pending flag guards.
 */
package com.bytedance.sdk.openadsdk.core.appcheck;

import com.obfuscation.strings.util.StringDecoder;
import stringcrypt.runtime.codec.bytes.decode.TextDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdStatusLoader {

    private String slotId;

    private StatusListener listener;

    private final AdInfo2 ad;

    private final Context context;

    /**
     * True until the first loadOnce call, and getAndSet(false) lets only that first call through.
     * Example: load sends a request that fails, so loadOnce retries and the flag goes from true to
     * false. If the retry fails too, its loadOnce sees false and stops, leaving two attempts and
     * two failure reports.
     */
    private final AtomicBoolean pending = new AtomicBoolean(true);

    public AdStatusLoader(AdInfo2 ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    public static void notifyFailure(AdStatusLoader loader) {
        loader.reportFailed();
    }

    public static Context getContext(AdStatusLoader loader) {
        return loader.context;
    }

    /**
     * Static bridges let other classes reach the private members; retryLoad goes through the same
     * one-shot guard as the internal retries.
     */
    public static void retryLoad(AdStatusLoader loader, AdModel configModel) {
        loader.loadOnce(configModel);
    }

    public static void handleResponse(AdStatusLoader loader, JSONObject json) {
        loader.parseResponse(json);
    }

    public AdStatusLoader setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    /**
     * False when the ad or its model is null; otherwise the model decides, with verify passed
     * through.
     */
    public static boolean checkAdValid(AdInfo2 ad, boolean verify) {
        AdModel adModel = ad != null ? ad.getAdModel() : null;
        return adModel != null && adModel.isAvailable(verify);
    }

    private void loadOnce(AdModel configModel) {
        if (this.pending.getAndSet(false)) {
            requestStatus(configModel);
        }
    }

    private void requestStatus(final AdModel configModel) {
        // A null model ends here with no failure report and no listener call.
        if (configModel == null) {
            return;
        }
        try {
            JSONObject adJSONObject = configModel.toCacheJson();
            AppContextHolder.getInstance().fetch(adJSONObject,
                    new ValidityChecker.ResponseCallback<HttpResponse>() {
                @Override
                public void onError(int code, String message) {
                    reportFailed();
                    // Retries only if the one-shot guard is still unused; see pending.
                    AdStatusLoader.this.loadOnce(configModel);
                }

                @Override
                public void onResponse(HttpResponse response) {
                    // Only a valid response with a non-empty body is parsed; anything else counts
                    // as a failure and may retry.
                    if (response != null && response.isValid() && !TextUtils.isEmpty(response.getBody())) {
                        try {
                            JSONObject jSONObject = new JSONObject(response.getBody());
                            AdStatusLoader.this.parseResponse(jSONObject);
                        } catch (Throwable th) {
                            // an unparsable body is dropped without a retry
                        }
                        return;
                    }
                    reportFailed();
                    AdStatusLoader.this.loadOnce(configModel);
                }
            });
        } catch (Throwable e) {
            // Exceptions thrown while building the request or starting the fetch are only logged,
            // and no failure event is sent.
            LogUtils.e(e);
        }
    }

    private void dispatchStatus(JSONObject json) {
        // A missing flag reads as false and a missing status as empty, so a reply lacking both
        // reports code 3 below.
        boolean available = json.optBoolean(TextDecoder.decode(new byte[]{}, 171));
        String status = json.optString(TextDecoder.decode(new byte[]{}, 23));

        // Event code 1 or 2 is sent for the two recognised statuses while available, and 3 when
        // unavailable; an available reply with any other status sends no event.
        if (available && StringDecoder.decode(new byte[]{}, 13).equals(status)) {
            AdEventReporter.reportPlayTypeEvent(this.ad, this.slotId, 1);
        } else if (available && TextDecoder.decode(new byte[]{}, 188).equals(status)) {
            AdEventReporter.reportPlayTypeEvent(this.ad, this.slotId, 2);
        } else if (!available) {
            AdEventReporter.reportPlayTypeEvent(this.ad, this.slotId, 3);
        }

        if (this.listener != null) {
            // onComplete needs both the available flag and this third status value; every other
            // combination, including unavailable ones, goes to onStatus as received.
            if (available && StringDecoder.decode(new byte[]{}, 58).equals(status)) {
                this.listener.onComplete();
            } else {
                listener.onStatus(status, available);
            }
        }
    }

    private void parseResponse(JSONObject json) {
        try {
            // Replies without this key are ignored, with no event and no listener call.
            if (json.has(StringDecoder.decode(new byte[]{}, 91))) {
                this.dispatchStatus(json);
            }
        } catch (Throwable th) {
            // A throw inside dispatch, such as from a listener, is reported as failure code 4
            // without a retry.
            reportFailed();
        }
    }

    private void reportFailed() {
        // Code 4 marks a failed check; the listener gets a fixed status with available set to
        // false.
        AdEventReporter.reportPlayTypeEvent(ad, slotId, 4);
        if (listener != null) {
            listener.onStatus(StringDecoder.decode(new byte[]{}, 31), false);
        }
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public int load(final LoadCallback openCallback) {
        AdModel configModel = ad != null ? ad.getAdModel() : null;
        // The tip is queued on TaskExecutor, so it does not hold up the request.
        showTip(configModel);
        requestStatus(configModel);
        // The callback fires after 500 ms on the ActivityFlags handler whether or not the status
        // reply has arrived, and the method returns 1 in every case.
        ActivityFlags.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (openCallback != null) {
                    openCallback.onLoaded();
                }
            }
        }, 500L);
        return 1;
    }

    private void showTip(AdModel configModel) {
        if (configModel != null && !TextUtils.isEmpty(configModel.getPayload())) {
            final String payload = configModel.getPayload();
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ToastHelper.showText(AdStatusLoader.this.context.getApplicationContext(), payload,
                                Toast.LENGTH_SHORT, 17, 0, 0);
                    } catch (Throwable th) {
                        LogUtils.e(th);
                    }
                }
            });
        }
    }

    public interface StatusListener {
        void onComplete();

        void onStatus(String status, boolean available);
    }

    public interface LoadCallback {
        void onLoaded();
    }

}
