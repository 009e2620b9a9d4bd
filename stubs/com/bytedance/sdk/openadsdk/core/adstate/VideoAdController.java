// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.adstate.VideoAdController: the controller a native
// video ad is built on; it holds the ad, its context, ad type and slot, the auto-play and network-check flags, the video view,
// the interaction and render callbacks, and the click handler the ad binds to. Called members only.
package com.bytedance.sdk.openadsdk.core.adstate;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.feed.nativead.model.AdModel;
import com.bytedance.sdk.openadsdk.interaction.api.listener.callback.AdInteractionListener;
import com.bytedance.sdk.openadsdk.interaction.api.listener.callback.RenderCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class VideoAdController {
    private final Context context;
    private final AdInfo2 adInfo;
    private final int adType;
    private final AdModel slot;
    private final ClickHandler clickHandler = new ClickHandler();
    private boolean autoPlay = true;
    private boolean needCheckNetwork = true;
    private WeakReference<?> videoViewRef;
    private RenderCallback renderCallback;
    private AdInteractionListener interactionListener;

    public VideoAdController(Context context, AdInfo2 adInfo, int adType, AdModel slot, boolean isVideo) {
        this.context = context;
        this.adInfo = adInfo;
        this.adType = adType;
        this.slot = slot;
    }
    public ClickHandler getClickHandler() { return clickHandler; }
    public void setInteractionListener(AdInteractionListener listener) { this.interactionListener = listener; }
    public AdInfo2 getAdInfo() { return adInfo; }
    public Context getContext() { return context; }
    // The ad's media extras, as the ad holds them.
    public Map getExtraInfo() { return adInfo != null && adInfo.getExtraParams() != null ? adInfo.getExtraParams() : new HashMap<>(); }
    public int getAdSlotType() { return adType; }
    public void setVideoViewRef(WeakReference ref) { this.videoViewRef = ref; }
    public void onVideoViewCreated() { }
    // No slot in this tree asks for its own auto-play setting.
    public boolean hasCustomAutoPlay() { return false; }
    public boolean isAutoPlay() { return autoPlay; }
    public void setNeedCheckNetwork(boolean check) { this.needCheckNetwork = check; }
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public void setRenderCallback(RenderCallback callback) { this.renderCallback = callback; }

    // The ad's click handler: a creative click on the video view goes to the ad's interaction listener.
    public class ClickHandler {
        private Object boundAd;
        public void bindAd(Object ad) { this.boundAd = ad; }
        public void onCreativeClick(View view, int clickType) {
            if (interactionListener != null) interactionListener.onAdCreativeClick(view, null);
        }
        // The download fallback a click hands to: no download handler is bound here.
        public com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener getFallbackListener() { return null; }
    }
}
