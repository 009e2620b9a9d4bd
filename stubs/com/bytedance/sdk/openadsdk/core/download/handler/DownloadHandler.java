// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.handler;

public class DownloadHandler implements com.bytedance.sdk.openadsdk.core.download.handler.FallbackListener {
    public DownloadHandler() { }
    public void handle() { }
    public <T> T setProgressListener(com.bytedance.sdk.openadsdk.core.download.handler.DownloadProgressListener a0) { return null; }
    public void setPriority(int a0) { }
    public void setPending(boolean a0) { }
    public void cancel() { }
    public void applyFlag(boolean a0) { }
    public <T> T setCallback(com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler.Callback a0) { return null; }
    public static class Callback {
        public Callback() { }
    }
}
