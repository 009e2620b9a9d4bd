// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.playable.PlayablePreloader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayablePreloader {
    private static final PlayablePreloader sInstance = new PlayablePreloader();
    public PlayablePreloader() { }
    public static com.bytedance.sdk.openadsdk.core.playable.PlayablePreloader getInstance() { return sInstance; }
}
