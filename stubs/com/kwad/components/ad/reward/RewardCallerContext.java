// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

public class RewardCallerContext extends RewardContext {
    public boolean tkCardEnabled;
    private final java.util.List<com.kwad.components.core.scene.SceneLoader.LoadListener> loadListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The page's listeners that hear the ads its scene load brings. */
    public java.util.List<com.kwad.components.core.scene.SceneLoader.LoadListener> getLoadListeners() { return loadListeners; }
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo mAdResultData;
    public boolean isRewardGranted() { return false; }
    public static void setupPlayLayout(android.content.Context p0, RewardCallerContext p1, android.widget.FrameLayout p2) {}
    public boolean tkRendered;
    public boolean confirmDialogShowing;
    public boolean playFinished;
    public int renderResult;
    public final java.util.List<com.kwad.components.ad.reward.listener.AdPlayEndListener> adPlayEndListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public void setConfirmDialogShowing(boolean showing) { confirmDialogShowing = showing; }
    public void onConfirmDialogShown() {}
    public void onConfirmDialogDismissed() {}
    public void setPlayFinished(boolean finished) { playFinished = finished; }
    public void setRenderResult(int result) { renderResult = result; }
    public void addAdPlayEndListener(com.kwad.components.ad.reward.listener.AdPlayEndListener listener) { adPlayEndListeners.add(listener); }
    public void removeAdPlayEndListener(com.kwad.components.ad.reward.listener.AdPlayEndListener listener) { adPlayEndListeners.remove(listener); }
    public static boolean shouldNotifyRewardVerified(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
