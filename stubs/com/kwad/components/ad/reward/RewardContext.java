// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

public class RewardContext extends com.kwad.sdk.mvp.CallerContext {
    public interface RewardListener {
        void onVideoSkipToEnd(long playDuration);
        void setRewardBarVisible(boolean visible);
        void onRewardVerify();
    }
    public boolean videoStarted;
    public boolean isDialogBlocked() { return false; }
    public long playedDuration;
    public boolean manualRewardGranted;
    public void closePage() {}
    public boolean rewardConditionMet;
    public void updateRewardLevel(int p0) {}
    public boolean videoCompleted;
    public boolean endFlowStarted;
    public Object pageListeners;
    public RewardListener rewardListener;
    public org.json.JSONObject mReportExtData;
    public com.kwad.components.ad.reward.player.RewardPlayerController playerController;
    public void markPlayEnd() {}
    public void prepareEnd() {}
    public void release() {}
    public long totalDuration;
    public android.content.Context mContext;
    public void setDialogShowing(boolean p0) {}
    public static boolean shouldSkipDownload(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static void showDialog(com.kwad.components.ad.reward.RewardContext p0, com.kwad.components.ad.reward.RewardDialogFactory.RewardBarInfo p1, com.kwad.components.ad.reward.RewardDialogFactory.RewardDialogCallback p2) {}
    public static void notifyListeners(Object p0, com.kwad.sdk.function.TrackCallback p1) {}
    public void handleAdClick(int p0, android.content.Context p1, int p2, int p3) {}
    public static boolean isDeepTaskAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public boolean isPlaying;
    public Object cardVisible;
    public void addLoadListener(com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter p0) {}
    public void removeLoadListener(com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter p0) {}
    public com.kwad.sdk.core.response.model.AdResultData mAdResultData;
    /** The page's play listener: what a card's close and skip tell it. */
    public static class PlayListener {
        public void notifyClose() {}
        public void onVideoSkipToEnd(long playDuration) {}
        public void onVideoPlayStart() {}
        public void onVideoPlayEnd() {}
        public void onVideoPlayError(int what, int extra) {}
    }
    public PlayListener playListener;
    public Object pageInfo;
    public Object playInfo;
    public long mPageEnterTime;
    public void addItem(com.kwad.components.core.loader.AdItem p0) {}
    public void addStateListener(com.kwad.components.core.webview.tachikoma.listener.TkStateListener p0) {}
    public int mScreenOrientation;
    public Object cardListeners;
    public boolean autoCloseRequested;
    public boolean playEndSkipped;
    public long closeButtonDelay;
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() { return null; }
    public com.kwad.sdk.core.view.AdBaseFrameLayout mRootContainer;
    public com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener adInteractionListener;
    public static boolean isLaunchTaskAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isInstallTaskAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public boolean isRewardGranted() { return false; }
    public boolean taskCompleted;
    public boolean mEndCardShowing;
    public boolean mLandingPageShowing;
    public boolean mTailFrameSkipped;
    public int mPlayEndType;
    public com.kwad.components.ad.endcard.EndCardLoader mEndCardLoader;
    public com.kwad.components.core.playable.PlayableController mPlayableController;
    public com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener mInteractionListener;
    public final java.util.List<com.kwad.components.ad.reward.listener.PlayEndPageListener> playEndPageListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public boolean hasPlayEndPage() { return false; }
    public void addPlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) { playEndPageListeners.add(listener); }
    public void removePlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) { playEndPageListeners.remove(listener); }
    public com.kwad.components.core.download.apk.ApkDownloadHelper mApkDownloadHelper;
    public com.kwad.components.ad.reward.task.step.RewardTaskManager rewardController;
    public RewardListener rewardVerifyListener;
    public void reportEvent(int p0, android.content.Context p1, int p2, int p3) {}
    public void reportClickEvent(int p0, android.content.Context p1, int p2, int p3) {}
    public static boolean isAdTemplateValid(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return adTemplate != null; }
    public static boolean isApkInfoEnabled(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        return adTemplate != null && com.kwad.sdk.core.response.adinfo.AdInfoHelper.isAppAd(com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(adTemplate));
    }
}
