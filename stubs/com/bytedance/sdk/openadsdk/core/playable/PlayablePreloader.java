// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.playable.PlayablePreloader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayablePreloader {
    private static final PlayablePreloader sInstance = new PlayablePreloader();
    public PlayablePreloader() { }
    public static com.bytedance.sdk.openadsdk.core.playable.PlayablePreloader getInstance() { return sInstance; }
    public void onAdShown(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { }
    // No preloaded feed ads are held here.
    public boolean loadFromCache(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, com.bytedance.sdk.openadsdk.core.load.AdLoadListener a1) { return false; }
}
