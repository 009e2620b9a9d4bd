// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.preload.NativeLoadCallback: the ad loader's answer to
// AdPreloader's feed load request; loaded ads go to AdPreloader.handleNativeLoad, an error to the listener.
package com.bytedance.sdk.openadsdk.core.component.preload;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.bridge.ad.feed.listener.NativeLoadListener;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.ReportTask;

public class NativeLoadCallback extends ValidityChecker.ValidityCallback {
    private final AdPreloader preloader;
    private final NativeLoadListener listener;
    private final Context context;
    private final AdModel adModel;
    private final long startTime;

    public NativeLoadCallback(AdPreloader preloader, NativeLoadListener listener, Context context, AdModel adModel, long startTime) {
        this.preloader = preloader;
        this.listener = listener;
        this.context = context;
        this.adModel = adModel;
        this.startTime = startTime;
    }
    @Override
    public void onSuccess(CachedAd ad, ReportTask reportTask) {
        AdPreloader.handleNativeLoad(preloader, ad, context, adModel, startTime, listener, reportTask);
    }
    @Override
    public void onError(int code, String message, ReportTask reportTask) {
        if (listener != null) listener.onError(code, message);
    }
}
