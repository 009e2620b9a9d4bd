/*
 * Requests ads for a scene and delivers results to a LoadListener on the UI thread. The two public
 * loaders set a style code and ad count on a clone of the caller's scene and pass it to
 * requestAds. requestAds sends a request with flag 1 and turns an empty result into an error
 * callback. On success, two tasks are posted: the first gives the listener the template count, and
 * the second gives it the list wrapped with the scene type and then reports the load time against
 * the first template. Errors are logged and forwarded to the listener.
 */
package com.kwad.components.core.scene;

import runtime.support.strings.codec.impl.Decoder;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.runtime.decode.StringDecoder;
import com.kwad.components.core.loader.AbstractAdRequest;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.reporter.AdReporter;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.ResponseCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.core.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class SceneLoader {
    private static int fetchSize = 12;
    /**
     * Ad count used by loadAggregateAds; singleAdNum plays the same role for loadSingleAds.
     */
    private static int aggregateAdNum = 4;
    private static int singleAdNum = 1;

    public static void loadAggregateAds(@NonNull SceneImpl scene, LoadListener listener) {
        // Style 15 with the aggregate count; every returned wrapper carries the AGGREGATION type.
        loadAds(15, aggregateAdNum, scene, AdSceneType.AGGREGATION, listener);
    }

    public static void reportLoadDuration(AdResultData data, long startTime) {
        recordLoadDuration(data, startTime);
    }

    public static List wrapTemplates(List templates, int templateType) {
        return buildTemplateList(templates, templateType);
    }

    private static void loadAds(int adStyle, int adNum, @NonNull SceneImpl scene, final int templateType, final LoadListener listener) {
        // Style and count are set on the clone rather than on the caller's scene.
        SceneImpl requestScene = scene.clone();
        // elapsedRealtime is monotonic, so the reported duration is not skewed by wall-clock
        // changes.
        final long startTime = SystemClock.elapsedRealtime();
        requestScene.setAdStyle(adStyle);
        requestScene.setAdNum(adNum);
        requestAds(new ImpInfo(requestScene), (List)null, false, true, new RequestCallback() {
            @Override
            public final void onSuccess(@NonNull final AdResultData data) {
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        try {
                            // An exception from onRequestResult is logged and does not stop the
                            // separately posted onAdsLoaded task.
                            listener.onRequestResult(data.getAdTemplateList().size());
                        } catch (Throwable e) {
                            Logger2.printStackTraceOnly(e);
                        }

                    }
                });
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        listener.onAdsLoaded(SceneLoader.wrapTemplates(data.getAdTemplateList(), templateType));
                        // The duration is measured after the listener returns, so it includes the
                        // listener's own time; an exception in onAdsLoaded skips the report.
                        SceneLoader.reportLoadDuration(data, startTime);
                    }
                });
            }

            @Override
            public final void onError(final int code, final String msg) {
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        // The message is logged with the code and text before being passed to the
                        // listener.
                        Logger2.w(StringDecoder.decode(new byte[]{}, 158), (new StringBuilder(Decoder.decode(new byte[]{}, 74))).append(String.format(Decoder.decode(new byte[]{}, 234), code, msg)).toString());
                        listener.onError(code, msg);
                    }
                });
            }
        }, false);
    }

    public static void loadSingleAds(@NonNull SceneImpl scene, LoadListener listener) {
        // Style 17 with the single count; wrappers carry the SINGLE type.
        loadAds(17, singleAdNum, scene, AdSceneType.SINGLE, listener);
    }

    private static List<TemplateWrapper> buildTemplateList(List<AdTemplate> templates, int templateType) {
        ArrayList<TemplateWrapper> wrappers = new ArrayList<>();

        // Wrappers keep the template order, and all of them share the same templateType.
        for (AdTemplate template : templates) {
            wrappers.add(new TemplateWrapper(template, templateType));
        }

        return wrappers;
    }

    private static void recordLoadDuration(AdResultData data, long startTime) {
        long now = SystemClock.elapsedRealtime();
        // Only the first template receives the duration; an empty list or a null first entry
        // reports nothing. Example: a start at 5000 ms and now at 5320 ms reports 320.
        if (data.getAdTemplateList().size() > 0) {
            AdTemplate template = (AdTemplate)data.getAdTemplateList().get(0);
            if (template != null) {
                AdReporter.getInstance().reportPlayProgress(template, now - startTime);
            }
        }

    }

    /**
     * Calls arrive on the UI thread: onRequestResult and then onAdsLoaded on success, or onError
     * alone on failure.
     */
    public interface LoadListener {
        void onAdsLoaded(@Nullable List<LoadedAd> templates);

        void onError(int code, String msg);

        void onRequestResult(int count);
    }

    private static void requestAds(final ImpInfo impInfo, List<String> list, boolean option, boolean enabled, @NonNull final RequestCallback callback, boolean extraOption) {
        (new AbstractAdRequest(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                // Delegates so that every request is a fresh AdRequest built the same way.
                return this.buildRequest();
            }

            @Override
            @NonNull
            public final AdRequest buildRequest() {
                AdRequest adRequest = new AdRequest(impInfo, (List) null, false, null);
                adRequest.setFlag(1);
                return adRequest;
            }
        }).request(new ResponseCallback() {
            @Override
            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData data) {
                this.handleResult((AdResultData)data);
            }

            @Override
            public final void onError(@NonNull NetworkRequest request, int code, String msg) {
                this.handleError(code, msg);
            }

            private void handleResult(@NonNull AdResultData result) {
                // An empty result is reported as NETWORK_ERROR, using testErrorMsg as the message
                // when it is non-empty and the standard message otherwise.
                if (result.isAdResultDataEmpty() && !false) {
                    callback.onError(NetworkError.NETWORK_ERROR.errorCode, TextUtils.isEmpty(result.testErrorMsg) ? NetworkError.NETWORK_ERROR.msg : result.testErrorMsg);
                } else {
                    callback.onSuccess(result);
                }

            }

            private void handleError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
