// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.videoad.api.listener.callback.VideoAdListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.videoad.api.listener.callback;

public class VideoAdListener {
    public VideoAdListener() { }
    public void onVideoError(int a0, int a1) { }
    public void onProgressUpdate(long a0, long a1) { }
}
