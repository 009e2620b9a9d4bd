// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadRequest: what
// the SDK's splash loader hands the splash ad object it builds (context, code id, slot, the loaded ad and its material,
// the load parameters, whether it is a preload). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.open.bridge.model.AdLoadParams;

public class SplashLoadRequest {
    private final Context context;
    private final String codeId;
    private final AdModel adSlot;
    private final LoadedSplashAd loadedAd;
    private final SplashAdHolder adHolder;
    private final AdLoadParams loadParams;
    private final boolean preload;

    public SplashLoadRequest(Context context, String codeId, AdModel adSlot, LoadedSplashAd loadedAd,
                             SplashAdHolder adHolder, AdLoadParams loadParams, boolean preload) {
        this.context = context;
        this.codeId = codeId;
        this.adSlot = adSlot;
        this.loadedAd = loadedAd;
        this.adHolder = adHolder;
        this.loadParams = loadParams;
        this.preload = preload;
    }
    public boolean isPreload() { return preload; }
    public AdModel getAdSlot() { return adSlot; }
    public Context getContext() { return context; }
    public String getCodeId() { return codeId; }
    public LoadedSplashAd getLoadedAd() { return loadedAd; }
    public SplashAdHolder getAdHolder() { return adHolder; }
    public AdLoadParams getLoadParams() { return loadParams; }
}
