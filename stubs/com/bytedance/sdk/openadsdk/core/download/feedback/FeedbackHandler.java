// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.feedback;

public class FeedbackHandler {
    public FeedbackHandler() { }
    public void handle(com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackItem a0) { }
    public void clear() { }
}
