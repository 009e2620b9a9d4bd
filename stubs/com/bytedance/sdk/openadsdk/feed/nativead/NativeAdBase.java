// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase: the feed ad object the app is
// handed (an ad renderer), built on a VideoAdController; registering views wires their clicks to the given listener. The video
// callbacks and getters are the ones its renders override; called members only.
package com.bytedance.sdk.openadsdk.feed.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.adstate.VideoAdController;
import com.bytedance.sdk.openadsdk.interaction.api.listener.callback.AdInteractionListener;

import java.util.List;

public class NativeAdBase extends com.bytedance.sdk.openadsdk.api.model.ad.AdRenderer {
    private final VideoAdController adController;
    public NativeAdBase(VideoAdController adController) { this.adController = adController; }
    public VideoAdController getAdController() { return adController; }
    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews, List<View> creativeViews,
                                           List<View> directDownloadViews, View dislikeView, final AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked(view, null));
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(view -> listener.onAdCreativeClick(view, null));
    }
    // The SDK's ad logo art is not in the tree: none.
    public android.graphics.Bitmap getAdLogo() { return null; }
    public void onVideoComplete() { }
    public void onVideoLoad() { }
    public java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return new java.util.HashMap<>(); }
    public com.bytedance.sdk.openadsdk.videoad.api.listener.stats.VideoStatsListener getVideoStatsListener() { return null; }
    public double getVideoDuration() { return 0; }
    public boolean isActive() { return false; }
    public int getVideoWidth() { return 0; }
    public void onVideoStartPlay() { }
    public int getVideoHeight() { return 0; }
    public void onVideoPaused() { }
    public void onVideoContinuePlay() { }
    public android.view.View createLazyView(android.content.Context a0) { return null; }
    public void destroy() { }
    public android.view.View getAdView() { return null; }
    public com.bytedance.sdk.openadsdk.mediation.manager.bridge.nativead.api.MediationNativeManager getMediationManager() { return null; }
    public void setVideoAdListener(com.bytedance.sdk.openadsdk.videoad.api.listener.callback.VideoAdListener a0) { }
    public void setCountdownListener(com.bytedance.sdk.openadsdk.videoad.api.listener.callback.CountdownListener a0) { }
    public void onVideoError(int a0, int a1) { }
    public void onProgressUpdate(long a0, long a1) { }
    public void registerView(android.app.Activity a0, android.view.ViewGroup a1, java.util.List<android.view.View> a2, java.util.List<android.view.View> a3, java.util.List<android.view.View> a4, com.bytedance.sdk.openadsdk.interaction.api.listener.callback.AdInteractionListener a5, com.bytedance.sdk.openadsdk.mediation.ad.bridge.nativead.api.MediationViewBinder a6) { }
    public void setRenderCallback(com.bytedance.sdk.openadsdk.interaction.api.listener.callback.RenderCallback a0) { }
}
