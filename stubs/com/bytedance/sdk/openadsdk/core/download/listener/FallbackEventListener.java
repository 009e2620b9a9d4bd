// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.listener.FallbackEventListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class FallbackEventListener {
    public FallbackEventListener() { }
    public void onPlay(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onContinue(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onEnd() { }
    public void onSeek(long a0, long a1, java.lang.String a2, java.lang.String a3) { }
    public void onStop(long a0, java.lang.String a1, java.lang.String a2) { }
    public void onFail(java.lang.String a0, java.lang.String a1) { }
}
