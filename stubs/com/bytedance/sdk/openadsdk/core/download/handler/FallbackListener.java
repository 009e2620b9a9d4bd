// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.handler.FallbackListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.handler;

public class FallbackListener {
    public FallbackListener() { }
    public void destroy() { }
    public <T> T setStatusListener(com.bytedance.sdk.openadsdk.core.download.handler.DownloadStatusListener a0) { return null; }
    public void resume() { }
    public void init(boolean a0) { }
    public void bindActivity(android.app.Activity a0) { }
    public void cancel() { }
    public void start() { }
}
