// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public interface NativeVideoCallback {
    boolean isPlaying();
    long getReportPosition();
    boolean isPlayedFromStart();
}
