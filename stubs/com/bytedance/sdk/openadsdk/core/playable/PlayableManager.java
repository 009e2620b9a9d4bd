// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.playable.PlayableManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayableManager {
    private static final PlayableManager sInstance = new PlayableManager();
    public PlayableManager() { }
    public static com.bytedance.sdk.openadsdk.core.playable.PlayableManager getInstance() { return sInstance; }
    public void onPlaybackStart(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { }
    public void onPlaybackEnd(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { }
    public void attach(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { }
    // A page's playable state: no playable ad is loaded here.
    private boolean enabled = true;
    public boolean isPlayable() { return false; }
    public boolean isLoaded() { return false; }
    public boolean isShowing() { return false; }
    public void sendEvent(org.json.JSONObject event) { }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void updateCountdown(java.lang.String text, int elapsedSeconds, int state, boolean finished) { }
    // No playable ad is preloaded here: nothing is handled from a cache and no load time is kept.
    public long getLoadTime(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return 0; }
    public boolean handle(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, com.bytedance.sdk.openadsdk.core.callback.AdListListener a1) { return false; }
}
