// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.multipro.aidl.client.RemoteFeedback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.client;

public class RemoteFeedback extends com.bytedance.sdk.openadsdk.core.AdEventCallback {
    public RemoteFeedback() { }
    public RemoteFeedback(com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackItem a0) { }
}
