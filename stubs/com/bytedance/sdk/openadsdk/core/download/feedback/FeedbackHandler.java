// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackHandler: only the members its callers use
// (the click handlers' download feedback; the download controller names it core.fc.s.FeedbackHandler too).
package com.bytedance.sdk.openadsdk.core.download.feedback;

public class FeedbackHandler {
    public FeedbackHandler() { }
    public void handle(com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackItem a0) { }
    public void clear() { }
    public void onStart() { }
    public void onActive(long total, long current, java.lang.String file, java.lang.String app) { }
    public void onPaused(long total, long current, java.lang.String file, java.lang.String app) { }
    public void onFailed(long total, long current, java.lang.String file, java.lang.String app) { }
    public void onFinished(long total, java.lang.String file, java.lang.String app) { }
    public void onInstalled(java.lang.String file, java.lang.String app) { }
    public boolean isAttached() { return false; }
}
