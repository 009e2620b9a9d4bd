// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.mode.LiveModeHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.mode;

public class LiveModeHelper {
    public LiveModeHelper() { }
    // The live plug-in that sets an ad's live mode is not here: no ad is in a live mode (0).
    public static int getLiveMode(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return 0; }
}
