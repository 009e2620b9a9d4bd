// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView: the feed ad's video
// view. The SDK's player is not in the tree: this is a plain placeholder view that holds its ad, flags and listeners and plays
// nothing. Called members only.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.player.listener.VideoAdInteractionListener;
import com.bykv.vk.openvk.component.video.api.player.listener.VideoAdLoadListener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class NativeVideoTsView extends FrameLayout {
    protected final AdInfo2 adInfo;
    private boolean autoPlay;
    private boolean quiet;
    private AdCreativeClickListener creativeClickListener;
    private ControllerStatusCallBack statusCallBack;
    private VideoAdLoadListener loadListener;
    private VideoAdInteractionListener interactionListener;
    private Object clickAd;

    public NativeVideoTsView(Context context, AdInfo2 adInfo, boolean isFromDetail, boolean isDraw, String tag, boolean isHalf, boolean isPreload) {
        super(context);
        this.adInfo = adInfo;
        setBackgroundColor(0xFF202020);
    }
    // The ad was clicked: the player would react (pause, open its detail page); there is none here.
    public void handleAdClick() { }
    public void release() { removeAllViews(); }
    public void setIsAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public void startPlay(long position, boolean autoPlay, boolean fromDetail) { }
    public void setAdCreativeClickListener(AdCreativeClickListener listener) { this.creativeClickListener = listener; }
    public void setControllerStatusCallBack(ControllerStatusCallBack callBack) { this.statusCallBack = callBack; }
    public void setIsQuiet(boolean quiet) { this.quiet = quiet; }
    public void setVideoAdClickListenerTTNativeAd(Object ad) { this.clickAd = ad; }
    public void setVideoAdLoadListener(VideoAdLoadListener listener) { this.loadListener = listener; }
    public void setVideoAdInteractionListener(VideoAdInteractionListener listener) { this.interactionListener = listener; }
    public interface AdCreativeClickListener {
        void onCreativeClick(android.view.View view, int clickType);
    }
    public interface ControllerStatusCallBack {
        void onStatusChanged(boolean isCached, long duration, long position, long timestamp, boolean isPlaying, boolean isFinished);
    }
}
