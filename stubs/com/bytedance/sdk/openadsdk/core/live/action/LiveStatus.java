// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.action.LiveStatus: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.action;

public class LiveStatus {
    public LiveStatus() { }
}
