// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.s.FeedbackHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.s;

public class FeedbackHandler {
    public FeedbackHandler() { }
    public void onStart() { }
    public boolean isAttached() { return false; }
}
