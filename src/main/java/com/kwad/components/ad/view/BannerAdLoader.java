/*
 * Loads banner ads. loadBannerAd checks that the SDK runtime is ready, sets up the scene and sends
 * a request through KsAdLoadManager. On success the templates are filtered to supported material
 * types and a BannerAdImpl is built from the result. Its material is pre-cached unless it is the
 * second-material image kind, and the ad then goes to the listener on the UI thread. Each failure
 * path (runtime not ready, nothing valid, request error) reaches the listener's onError on the UI
 * thread.
 */
package com.kwad.components.ad.view;

import protect.runtime.strings.codec.encoded.EncodedStrings;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.guard.strings.codec.StringDecoder;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.view.precache.PreCacheCallback;
import com.kwad.components.ad.view.precache.PreCacheLoader;
import com.kwad.components.core.animation.PreloadHelper;
import com.kwad.components.core.request.AdRequestHelper;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.action.SceneReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.SdkRuntime;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.LoadTracer;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdLoader {

    /**
     * The last scene passed to loadBannerAd; each call overwrites it before the request is sent.
     */
    public static KsScene currentScene;


    public static void loadBannerAd(final KsScene ksScene, @NonNull final KsLoadManager.BannerAdListener listener) {
        // If the runtime is not ready, no request is made, but the listener still receives
        // LOAD_ERROR on the UI thread.
        if (!SdkRuntime.getInstance().isReady()) {
            Logger2.e(StringDecoder.decode(new byte[] {  }, 149), StringDecoder.decode(new byte[] {  }, 193));
            ThreadUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    // The default LOAD_ERROR message is sent with a suffix appended to it.
                    listener.onError(NetworkError.LOAD_ERROR.errorCode, NetworkError.LOAD_ERROR.msg + EncodedStrings.decode(new byte[] {  }, 142));
                }
            });
            return;
        }
        // The ad count comes from app config and replaces any count the caller set on the scene.
        ksScene.setAdNum(AppConfigManager.getBannerAdNum());
        currentScene = ksScene;
        SceneImpl scene = SceneImpl.covert(ksScene);
        SceneReporter.reportSceneLoad(scene);
        // Whether this load counts as a preload is looked up for the scene and passed into the
        // request parameters.
        boolean isPreloading = PreloadHelper.getInstance().isPreload(scene, StringDecoder.decode(new byte[] {  }, 108));

        scene.setAdStyle(5);
        KsAdLoadManager.getInstance()
                .loadAd(new com.kwad.components.core.request.model.AdRequestParams.Builder()
                        .impInfo(new ImpInfo(scene))
                        .preload(isPreloading) // isPreloading
                        .requestHelper(new AdRequestHelper() {
                            // Nothing extra runs on the worker thread before the request is sent.
                            @WorkerThread
                            @Override
                            public final void beforeRequest() {
                            }
                        })
                        .loadListener(new AdLoadListener() {

                            @Override
                            public final void onSuccess(@NonNull AdResultData adResultData, boolean isPreloading) {
                                List<AdTemplate> list = adResultData.getAdTemplateList();
                                List validTemplates = filterValidTemplates(scene, list);
                                // An empty filtered list is reported as LOAD_ERROR; a non-empty
                                // testErrorMsg in the response replaces the default message.
                                if (validTemplates.isEmpty()) {
                                    onError(NetworkError.LOAD_ERROR.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.LOAD_ERROR.msg : adResultData.testErrorMsg);
                                    LoadTracer.trace(StringDecoder.decode(new byte[] {  }, 15), StringDecoder.decode(new byte[] {  }, 38));
                                    return;
                                }
                                // The pre-cache config combines the response with the global video
                                // pre-cache setting.
                                AdVideoPreCacheConfig config = AdResultData.obtainVideoPreCacheConfig(adResultData, AppConfigManager.getVideoPreCacheSetting());
                                // validTemplates is a raw List, so the element has to be cast back
                                // to AdTemplate.
                                final AdTemplate firstTemplate = (AdTemplate) validTemplates.get(0);
                                new BannerAdImpl(adResultData);
                                // Reports the count after filtering; for example, three returned
                                // templates with one of an unsupported type report 2.
                                SceneReporter.reportSceneCount(scene, validTemplates.size());
                                final BannerAdImpl bannerAd = new BannerAdImpl(adResultData);
                                AppConfigManager.loadBannerSettings();
                                final AdTemplate adTemplate = bannerAd.getAdTemplate();
                                if (AdInfoHelper.isSecondMaterialImage(AdTemplateHelper.getAdInfo(adTemplate))) {
                                    // 多素材不预缓存素材
                                    deliverBannerAd(firstTemplate, listener, bannerAd);
                                } else {
                                    // Delivery waits for the pre-cache result, and both success
                                    // and failure deliver the ad, so a cache failure never blocks
                                    // it.
                                    PreCacheLoader.preCache(adTemplate, config, new PreCacheCallback() {
                                        @Override
                                        public final void onCacheSuccess() {
                                            Logger2.d(StringDecoder.decode(new byte[] {  }, 60), StringDecoder.decode(new byte[] {  }, 92));
                                            deliverBannerAd(firstTemplate, listener, bannerAd);
                                        }

                                        @Override
                                        public final void onCacheFailed() {
                                            deliverBannerAd(firstTemplate, listener, bannerAd);
                                        }
                                    });
                                }
                                // This log runs right after pre-caching starts, so it can appear
                                // before the ad is delivered.
                                Logger2.d(StringDecoder.decode(new byte[] {  }, 48), StringDecoder.decode(new byte[] {  }, 66));
                            }

                            @Override
                            public final void onError(int errorCode, String errorMsg) {
                                if (errorCode != NetworkError.LOAD_ERROR.errorCode) {
                                    NetworkError networkError = NetworkError.REQUEST_ERROR;

                                }
                                // The listener is called on the UI thread, whichever thread
                                // reported the error, including the empty-result path in
                                // onSuccess.
                                ThreadUtils.runOnUiThread(new BackgroundTask() {
                                    @Override
                                    public final void doTask() {
                                        Logger2.d(EncodedStrings.decode(new byte[] {  }, 188), new StringBuilder(EncodedStrings.decode(new byte[] {  }, 27)).append(String.format(StringDecoder.decode(new byte[] {  }, 181), errorCode, errorMsg)).toString());
                                        listener.onError(errorCode, errorMsg);
                                    }
                                });
                            }
                        })
                        .build());
    }

    /**
     * Both delivery paths call this; it passes the listener and the ad on to postBannerAdLoad.
     */
    public static void deliverBannerAd(AdTemplate firstTemplate, KsLoadManager.BannerAdListener listener, KsBannerAd ksBannerAd) {
        postBannerAdLoad(listener, ksBannerAd);
    }

    @NonNull
    private static List<AdTemplate> filterValidTemplates(SceneImpl adScene, List<AdTemplate> list) {
        List<AdTemplate> arrayList = new ArrayList<>();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate :
                list) {
            if (adTemplate != null) {
                // Only a missing scene is filled in; a scene already on the template is kept.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = adScene;
                }
                AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
                if (1 == AdInfoHelper.getMaterialType(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (AdInfoHelper.isSecondMaterialImage(adInfo)){
                    // 多图
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    private static void postBannerAdLoad(final KsLoadManager.BannerAdListener listener, final KsBannerAd bannerAd) {
        // The load is traced and onBannerAdLoad is called from a task posted to the UI thread.
        ThreadUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                LoadTracer.trace(EncodedStrings.decode(new byte[] {  }, 219), EncodedStrings.decode(new byte[] {  }, 110));
                listener.onBannerAdLoad(bannerAd);
            }
        });
    }

}
