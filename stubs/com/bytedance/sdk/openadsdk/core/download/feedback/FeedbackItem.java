// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackItem: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.feedback;

public class FeedbackItem {
    public FeedbackItem() { }
}
