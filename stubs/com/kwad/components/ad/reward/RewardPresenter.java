// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

public class RewardPresenter extends RewardContext {
    public static com.kwad.components.core.loader.AdItem findItem(java.util.List p0, long p1) { return null; }
    public boolean rewardPending;
    public void performAdClick(int p0, android.content.Context p1, int p2, int p3, long p4, boolean p5, com.kwad.sdk.core.adlog.track.AdLogBuilder p6) {}
    public void handleDelayedAction(String p0) {}
    public com.kwad.components.ad.reward.player.RewardPlayerController videoPlayer;
    public com.kwad.components.core.playable.PlayableController playableController;
    public Object fraudVerifyStatus;
    public Object fraudVerifyCode;
    public void handleClick(int p0, Object p1, int p2, int p3) {}
    /** What the page does on an ad action that a dialog's card hands on. */
    public static class ActionHelper {
        public void onAction() {}
    }
    public final ActionHelper actionHelper = new ActionHelper();
    public static void forEachListener(Object listeners, java.util.function.Consumer<Object> action) {
        if (listeners instanceof Iterable) {
            for (Object listener : (Iterable<?>) listeners) {
                action.accept(listener);
            }
        }
    }
    public static boolean isLandscapeAd(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
