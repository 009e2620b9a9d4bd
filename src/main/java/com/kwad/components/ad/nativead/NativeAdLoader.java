/*
 * Loads native ads in one of two ways: by requesting them for a scene through the shared
 * KsAdLoadManager, or by parsing a response string the caller already holds. Both paths wrap each
 * non-null AdTemplate in a NativeAdImpl and give the list to the caller's NativeAdListener.
 * Success and most error callbacks are posted to the UI thread. Only the scene path reports scene
 * metrics, tags templates with their scene, records the loaded ads with the manager and
 * initializes the templates.
 */
package com.kwad.components.ad.nativead;

import textcodec.runtime.support.decoding.impl.Decoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cipher.text.codec.StringDecoder;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.offline.api.crash.CrashReporter;
import com.kwad.components.core.policy.AdLoadPolicy;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.action.SceneReporter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    public static void loadNativeAd(KsScene scene, @NonNull final KsLoadManager.NativeAdListener adListener) {
        final SceneImpl sceneImpl = SceneImpl.covert(scene);
        SceneReporter.reportSceneLoad(sceneImpl);
        // The policy result for this scene decides whether the request is flagged as a preload.
        boolean isPreload = AdLoadPolicy.getInstance().check(sceneImpl, Decoder.decode(new byte[]{}, 84));
        // The ad style is set before the ImpInfo is built from the scene, so the request is made
        // with style 10000.
        sceneImpl.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new AdRequestBuilder().setImpInfo(new ImpInfo(sceneImpl)).setPreload(isPreload).setListener(new AdRequestListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData) {
                final List<KsNativeAd> ksNativeAdList = new ArrayList<>();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // The count is the raw list size, nulls included, so it can exceed what is
                // delivered: three templates with one null reports 3 but delivers 2.
                SceneReporter.reportSceneCount(sceneImpl, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        // Each delivered ad keeps a link to the scene it was loaded for.
                        adTemplate.mAdScene = sceneImpl;
                        ksNativeAdList.add(new NativeAdImpl(adTemplate));
                    }
                }
                // The list is filled on the callback thread and is not changed after this post, so
                // the UI-thread task reads a finished list.
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        // Recording comes before delivery, so the manager knows the ads before the
                        // listener can use them.
                        KsAdLoadManager.getInstance().recordLoadedAds(ksNativeAdList);
                        adListener.onNativeAdLoad(ksNativeAdList);
                    }
                });
                // Initialization runs after delivery is posted, so delivery does not wait for it.
                // Any exception here is swallowed, so it cannot turn a success into an error
                // callback.
                try {
                    for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                        if (adTemplate != null) {
                            AdTemplateHelper.initTemplate(adTemplate);
                            try {
                                // A failed registry lookup is ignored for that template only, and
                                // the loop goes on to the next one.
                                CrashReporter crashReporter = (CrashReporter) ComponentRegistry.get(CrashReporter.class);
                                if (crashReporter != null) {
                                    ComponentRegistry.get(CrashReporter.class);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onError(final int errorCode, final String errorMsg) {
                // The error code and message reach the listener unchanged, after a debug log that
                // includes both.
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        Logger2.d(Decoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 158) + String.format(Decoder.decode(new byte[]{}, 155), Integer.valueOf(errorCode), errorMsg));
                        adListener.onError(errorCode, errorMsg);
                    }
                });
            }
        }).build());
    }

    /**
     * No request is made here: the caller's response JSON is parsed directly.
     */
    public static void loadNativeAd(String adResponse, @NonNull final KsLoadManager.NativeAdListener adListener) {
        // When the policy check passes and its mode is 1, this returns without any callback, so
        // the listener never hears back.
        if (AdLoadPolicy.getInstance().check(null, StringDecoder.decode(new byte[]{}, 202)) && AdLoadPolicy.getInstance().getMode() == 1) {
            return;
        }
        // A null or empty string is reported as EMPTY_DATA on the UI thread.
        if (TextUtils.isEmpty(adResponse)) {
            ThreadUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public void doTask() {
                    Logger2.e(StringDecoder.decode(new byte[]{}, 83), Decoder.decode(new byte[]{}, 43));
                    KsLoadManager.NativeAdListener nativeAdListener = adListener;
                    NetworkError networkError = NetworkError.EMPTY_DATA;
                    nativeAdListener.onError(networkError.errorCode, networkError.msg);
                }
            });
            return;
        }
        try {
            final AdResultData resultData = new AdResultData();
            resultData.parseJson(new JSONObject(adResponse));
            // Any result other than 1 is a server-side failure, and that result value is passed as
            // the error code.
            if (resultData.result != 1) {
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        Logger2.e(Decoder.decode(new byte[]{}, 20), Decoder.decode(new byte[]{}, 8) + String.format(Decoder.decode(new byte[]{}, 65), Integer.valueOf(resultData.result), resultData.errorMsg));
                        adListener.onError(resultData.result, resultData.errorMsg);
                    }
                });
            } else if (!resultData.isAdResultDataEmpty()) {
                // These are native ads, despite the variable name.
                final List<KsNativeAd> ksFullScreenVideoAds = new ArrayList<>();
                for (AdTemplate adTemplate : resultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        // On this path templates get no scene, no initialization and no recording
                        // with the load manager.
                        ksFullScreenVideoAds.add(new NativeAdImpl(adTemplate));
                    }
                }
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        adListener.onNativeAdLoad(ksFullScreenVideoAds);
                    }
                });
            } else {
                // A result of 1 with no ads gives the EMPTY_DATA code, with testErrorMsg used as
                // the message when it is non-empty.
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public void doTask() {
                        adListener.onError(NetworkError.EMPTY_DATA.errorCode, TextUtils.isEmpty(resultData.testErrorMsg) ? NetworkError.EMPTY_DATA.msg : resultData.testErrorMsg);
                    }
                });
            }
        } catch (JSONException e) {
            // Malformed JSON is reported as PARSE_ERROR right away on the calling thread, not
            // posted to the UI thread.
            Logger2.printStackTrace(e);
            NetworkError networkError = NetworkError.PARSE_ERROR;
            adListener.onError(networkError.errorCode, networkError.msg);
        }
    }
}
