// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.mode.LiveModeHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.mode;

public class LiveModeHelper {
    public LiveModeHelper() { }
}
