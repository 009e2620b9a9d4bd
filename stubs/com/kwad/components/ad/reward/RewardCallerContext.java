// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

public class RewardCallerContext extends RewardContext {
    public boolean tkCardEnabled;
    private final java.util.List<com.kwad.components.core.scene.SceneLoader.LoadListener> loadListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The page's listeners that hear the ads its scene load brings. */
    public java.util.List<com.kwad.components.core.scene.SceneLoader.LoadListener> getLoadListeners() { return loadListeners; }
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo mAdResultData;
    public boolean isRewardGranted() { return false; }
    public static void setupPlayLayout(Object p0, java.util.List p1, android.widget.FrameLayout p2) {}
    public static boolean shouldNotifyRewardVerified(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
