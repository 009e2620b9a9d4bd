/*
 * Picks, by a stage number, how a splash ad is obtained from two sources, a SplashRequester
 * request and a SplashAdFetcher fetch built on the loader, and forwards the outcome to one stored
 * callback. Stage 0 hands the callback straight to a request, stage 4 uses only the fetcher, stage
 * 1 runs the request only after the fetcher fails, and stages 2 and 3 start both sources at once.
 * In stages 2 and 3 the fetcher's failure info is kept as material and merged into the requested
 * ad, whichever of the two arrives first, through the static accessors. The volatile flags
 * coordinate stage 3's callbacks, and destroy() makes later stage 1 and 3 request successes go to
 * the loader instead of the callback.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.source.loader.SplashAdFetcher;
import com.bytedance.sdk.openadsdk.core.component.splash.loader2.SplashRequester;
import com.bytedance.sdk.openadsdk.core.uv.LogInitializer;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;
import com.stringguard.runtime.text.StringDecoder;

import textguard.runtime.cipher.strings.StringCipher;

public class SplashAdController {
    /**
     * Stays null, like callback and loader, when the constructor got a null request or callback;
     * loadStage then returns at once.
     */
    private SplashRequest request;
    private Callback2<LoadedSplashAd, SplashLoadCallback> callback;
    private SplashAdLoader loader;
    /**
     * Failure info from the fetcher, kept so a requested ad that arrives later can take its load
     * and extra info.
     */
    private SplashLoadCallback material;
    /**
     * Last ad delivered by the requester, kept so a later fetcher failure can still merge its info
     * into it.
     */
    private LoadedSplashAd splashAd;

    /**
     * Set in stage 3 once the requester has failed; the fetcher's failure handler reads it to know
     * whether both sources are down.
     */
    public volatile boolean materialLoaded;
    /**
     * Set in stage 3 once a success has gone to the callback, so that a success from the other
     * source is not delivered a second time.
     */
    public volatile boolean loaded;
    /**
     * Set in stage 3 once the fetcher has failed; the requester's failure handler reads it.
     */
    public volatile boolean hasCache;
    /**
     * Set only by destroy(); read by the requester success handlers of stages 1 and 3.
     */
    public volatile boolean destroyed;

    /**
     * Fields are assigned only when both request and callback are non-null; loader may still be
     * null, and every later loader use checks for that.
     */
    public SplashAdController(SplashRequest request, Callback2<LoadedSplashAd, SplashLoadCallback> callback, SplashAdLoader loader) {
        if (request != null && callback != null) {
            this.request = request;
            this.callback = callback;
            this.loader = loader;
        }
    }

    /**
     * Handles stages 0 to 4; any other value is logged and nothing is loaded.
     */
    public void loadStage(final int stage) {
        if (this.request == null || this.callback == null) {
            return;
        }
        // Logs the stage number appended to a decoded message before dispatching.
        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 33).concat(String.valueOf(stage)));
        switch (stage) {
            case 4:
                // Stage 4 uses the fetcher alone and forwards both outcomes unchanged.
                new SplashAdFetcher(loader).fetchAd(request, new Callback2<LoadedSplashAd, SplashLoadCallback>() {
                    @Override
                    public void onSuccess(LoadedSplashAd ad) {
                        getCallback(SplashAdController.this).onSuccess(ad);
                    }

                    @Override
                    public void onFailure(SplashLoadCallback cache) {
                        getCallback(SplashAdController.this).onFailure(cache);
                    }
                });
                return;

            case 3:
                // Both sources run in parallel; the first success is delivered.
                new SplashRequester().requestAd(request, new Callback2<LoadedSplashAd, SplashLoadCallback>() {
                    @Override
                    public void onSuccess(LoadedSplashAd ad) {
                        // Stored even when it will not be delivered, so a fetcher failure arriving
                        // afterwards still finds it.
                        setSplashAd(SplashAdController.this, ad);
                        if (!loaded && !destroyed) {
                            // The fetcher has already failed, so its load and extra info are
                            // merged into the ad before delivery.
                            if (getMaterial(SplashAdController.this) != null && ad != null) {
                                ad.update(getMaterial(SplashAdController.this).getLoadInfo());
                                ad.update(getMaterial(SplashAdController.this).getExtraInfo());
                            }
                            loaded = true;
                            getCallback(SplashAdController.this).onSuccess(ad);
                        } else {
                            // Success that came after the other source delivered, or after
                            // destroy(): the ad goes to the loader with the slot key, true and
                            // stage 3 instead of the callback.
                            if (getConfig(SplashAdController.this) != null && getRequest(SplashAdController.this) != null) {
                                getConfig(SplashAdController.this).loadSplashAd(ad, getRequest(SplashAdController.this).getSlotKey(), true, 3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(SplashLoadCallback cache) {
                        // Marks the requester as failed for the fetcher's failure handler.
                        materialLoaded = true;
                        // The failure is reported only once the other source has failed too.
                        if (hasCache) {
                            getCallback(SplashAdController.this).onFailure(cache);
                        }
                        // After the failure, the loader preloads for the slot key and params when
                        // SplashAdLoader.isSplashReplayShowEnable accepts the stage.
                        if (SplashAdLoader.isSplashReplayShowEnable(stage)) {
                            if (getConfig(SplashAdController.this) != null && getRequest(SplashAdController.this) != null) {
                                getConfig(SplashAdController.this).preload(getRequest(SplashAdController.this).getSlotKey(), getRequest(SplashAdController.this).getParams());
                            }
                        }
                    }
                });
                new SplashAdFetcher(loader).fetchAd(request, new Callback2<LoadedSplashAd, SplashLoadCallback>() {
                    @Override
                    public void onSuccess(LoadedSplashAd ad) {
                        // The requester may already have delivered, in which case this success is
                        // dropped.
                        if (loaded) {
                            return;
                        }
                        loaded = true;
                        getCallback(SplashAdController.this).onSuccess(ad);
                    }

                    @Override
                    public void onFailure(SplashLoadCallback cache) {
                        // Kept for a requester success still to come; if the requester already
                        // succeeded, the info is merged into its stored ad right here.
                        setMaterial(SplashAdController.this, cache);
                        if (getSplashAd(SplashAdController.this) != null && cache != null) {
                            getSplashAd(SplashAdController.this).update(cache.getLoadInfo());
                            getSplashAd(SplashAdController.this).update(cache.getExtraInfo());
                        }
                        hasCache = true;
                        // Requester fails first: materialLoaded becomes true but hasCache is
                        // false, so nothing is reported; fetcher fails next: hasCache becomes
                        // true, materialLoaded is true, and this fetcher's cache is reported.
                        if (materialLoaded) {
                            getCallback(SplashAdController.this).onFailure(cache);
                        }
                    }
                });
                return;

            case 2:
                // Stage 2 starts both sources together without the flags; each outcome of each
                // source is forwarded, so the callback can be called once per source.
                new SplashRequester().requestAd(request, new Callback2<LoadedSplashAd, SplashLoadCallback>() {
                    @Override
                    public void onSuccess(LoadedSplashAd ad) {
                        setSplashAd(SplashAdController.this, ad);
                        // Merges the fetcher's failure info when the fetcher failed before this
                        // success.
                        if (getMaterial(SplashAdController.this) != null && ad != null) {
                            ad.update(getMaterial(SplashAdController.this).getLoadInfo());
                            ad.update(getMaterial(SplashAdController.this).getExtraInfo());
                        }
                        // Logs the ad's summary after a decoded prefix.
                        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 160), new StringBuilder(StringCipher.decode(new byte[]{}, 14)).append(ad.getSummary()).toString());
                        getCallback(SplashAdController.this).onSuccess(ad);
                    }

                    @Override
                    public void onFailure(SplashLoadCallback cache) {
                        LogInitializer.logError(StringCipher.decode(new byte[]{}, 64), StringCipher.decode(new byte[]{}, 137));
                        getCallback(SplashAdController.this).onFailure(cache);
                    }
                });

                new SplashAdFetcher(loader).fetchAd(request, new Callback2<LoadedSplashAd, SplashLoadCallback>() {
                    @Override
                    public void onSuccess(LoadedSplashAd ad) {
                        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 87), new StringBuilder(StringCipher.decode(new byte[]{}, 172)).append(ad.getSummary()).toString());
                        getCallback(SplashAdController.this).onSuccess(ad);
                    }

                    @Override
                    public void onFailure(SplashLoadCallback cache) {
                        // Stores the failure info, then merges it into the requested ad if that ad
                        // has already arrived.
                        setMaterial(SplashAdController.this, cache);
                        LogInitializer.logError(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 48));
                        if (getSplashAd(SplashAdController.this) != null && cache != null) {
                            getSplashAd(SplashAdController.this).update(cache.getLoadInfo());
                            getSplashAd(SplashAdController.this).update(cache.getExtraInfo());
                        }
                        getCallback(SplashAdController.this).onFailure(cache);
                    }
                });
                return;

            case 1:
                // The request is only issued after the fetcher has failed.
                new SplashAdFetcher(loader).fetchAd(request, new Callback2<LoadedSplashAd, SplashLoadCallback>() {
                    @Override
                    public void onSuccess(LoadedSplashAd ad) {
                        // Delivers first, then preloads for the slot when the stage allows replay
                        // showing.
                        getCallback(SplashAdController.this).onSuccess(ad);
                        if (SplashAdLoader.isSplashReplayShowEnable(stage)) {
                            if (getConfig(SplashAdController.this) != null && getRequest(SplashAdController.this) != null) {
                                getConfig(SplashAdController.this).preload(getRequest(SplashAdController.this).getSlotKey(), getRequest(SplashAdController.this).getParams());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SplashLoadCallback cache) {
                        // Copies the failure info into the request itself, so the follow-up
                        // request carries it.
                        if (cache != null && getRequest(SplashAdController.this) != null) {
                            getRequest(SplashAdController.this).update(cache.getLoadInfo());
                            getRequest(SplashAdController.this).update(cache.getExtraInfo());
                        }
                        // Requester runs only here, after the fetcher has failed.
                        new SplashRequester().requestAd(getRequest(SplashAdController.this), new Callback2<LoadedSplashAd, SplashLoadCallback>() {
                            @Override
                            public void onSuccess(LoadedSplashAd ad) {
                                // After destroy() the ad is handed to the loader with the slot
                                // key, true and stage 1 instead of the callback.
                                if (!destroyed) {
                                    getCallback(SplashAdController.this).onSuccess(ad);
                                } else {
                                    if (getConfig(SplashAdController.this) != null && getRequest(SplashAdController.this) != null) {
                                        getConfig(SplashAdController.this).loadSplashAd(ad, getRequest(SplashAdController.this).getSlotKey(), true, 1);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(SplashLoadCallback cache) {
                                // Reports the request failure, then preloads for the slot when the
                                // stage allows it.
                                getCallback(SplashAdController.this).onFailure(cache);
                                if (SplashAdLoader.isSplashReplayShowEnable(stage)) {
                                    if (getConfig(SplashAdController.this) != null && getRequest(SplashAdController.this) != null) {
                                        getConfig(SplashAdController.this).preload(getRequest(SplashAdController.this).getSlotKey(), getRequest(SplashAdController.this).getParams());
                                    }
                                }
                            }
                        });
                    }
                });
                return;

            case 0:
                // Stage 0 gives the stored callback directly to the requester, with no merging and
                // no flags.
                new SplashRequester().requestAd(request, callback);
        }
    }

    /**
     * Only raises the flag; loads already started keep running and their callbacks still fire.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * True only when both arguments are non-null, the ad's identifier is non-empty and statusCode
     * is zero or below; statusCode 0 gives true, 1 gives false.
     */
    public static boolean isAdAvailable(AdModel ad, AdTrackInfo trackInfo) {
        return ad != null && trackInfo != null && !TextUtils.isEmpty(ad.getIdentifier()) && trackInfo.statusCode <= 0;
    }

    /**
     * Static accessors let the anonymous callbacks in loadStage reach the controller's fields
     * through SplashAdController.this.
     */
    public static SplashRequest getRequest(SplashAdController controller) {
        return controller.request;
    }

    /**
     * Returns the raw type, so the anonymous callbacks call onSuccess and onFailure on it without
     * generic checks.
     */
    public static Callback2 getCallback(SplashAdController controller) {
        return controller.callback;
    }

    public static SplashAdLoader getConfig(SplashAdController controller) {
        return controller.loader;
    }

    public static SplashLoadCallback getMaterial(SplashAdController controller) {
        return controller.material;
    }

    /**
     * Returns the value it stored, so a call can also be used as an expression.
     */
    public static SplashLoadCallback setMaterial(SplashAdController controller, SplashLoadCallback material) {
        controller.material = material;
        return material;
    }

    public static LoadedSplashAd getSplashAd(SplashAdController controller) {
        return controller.splashAd;
    }

    /**
     * Like setMaterial, returns the stored ad.
     */
    public static LoadedSplashAd setSplashAd(SplashAdController controller, LoadedSplashAd ad) {
        controller.splashAd = ad;
        return ad;
    }
}
