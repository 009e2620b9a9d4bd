// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.videoad.api.listener.callback.VideoAdListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.videoad.api.listener.callback;

public class VideoAdListener {
    public VideoAdListener() { }
    public void onVideoError(int a0, int a1) { }
    public void onProgressUpdate(long a0, long a1) { }
    public void onVideoLoad(com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase ad) { }
    public void onVideoAdStartPlay(com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase ad) { }
    public void onVideoAdPaused(com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase ad) { }
    public void onVideoAdContinuePlay(com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase ad) { }
    public void onVideoAdComplete(com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase ad) { }
}
