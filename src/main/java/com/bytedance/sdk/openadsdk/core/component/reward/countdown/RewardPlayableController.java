/*
 * Runs a rewarded ad page whose videos are shown in a vertically paged feed: the main ad comes
 * first, then any sub-ads parsed from the ad's JSON. initItems builds the item list, bindCallbacks
 * hands it to the layout's adapter and installs a page listener that makes the selected page's
 * video current and hooks its playback callbacks. onTick runs once per tick; it refreshes the
 * countdown tip, moves the watched-seconds counter toward the total actually played and grants the
 * reward once the configured minimum is reached, and shows a swipe guide if the user has not
 * swiped yet. The static accessors let the anonymous listener classes read and write the private
 * counters.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import ad.text.codec.bytes.impl.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.CloseDialogController;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.ItemVideoController;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.RewardItem;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.InteractionConfig;
import com.bytedance.sdk.openadsdk.core.status.RewardStatus;
import com.bytedance.sdk.openadsdk.res.PopupResourceLoader;
import com.codec.text.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardPlayableController extends BaseRewardPage {
    /**
     * Video of the page currently selected; replaced in the listener's bindVideo and null until
     * the first page binds.
     */
    private ItemVideoController currentVideo;
    /**
     * Play list in page order: index 0 is the main ad, the rest are sub-ads; pages past the end
     * map back onto it by modulo.
     */
    private final List<RewardItem> playItems = new ArrayList();
    /**
     * Seconds reported as played, from the items' consumed seconds and from playback progress
     * callbacks; watchedSeconds catches up to it.
     */
    private int totalWatched = 0;
    /**
     * Seconds counted toward the reward; it rises by at most one per tick toward totalWatched, and
     * progress callbacks raise it directly.
     */
    private int watchedSeconds = 0;
    /**
     * Index into playItems for the current page, which is the page number modulo the list size.
     */
    private int itemIndex = 0;
    /**
     * Zero-based position of the selected page; reported to outside code as pageNum + 1.
     */
    private int pageNum = 0;
    /**
     * Highest page count reached, stored as position + 1 of the furthest page selected.
     */
    private int maxPage = 0;
    /**
     * Set once the reward has been granted so that the verification and reached callbacks fire
     * only one time.
     */
    private final AtomicBoolean rewardSent = new AtomicBoolean(false);
    /**
     * Becomes true on the first page selection and then stays true, which stops the swipe guide
     * from showing again.
     */
    private final AtomicBoolean pageSwiped = new AtomicBoolean(false);

    /**
     * Events an item video sends back to this controller; bindVideo installs one on each video
     * that becomes current.
     */
    public interface PlaybackCallback {
        Map<String, Object> getExtraParams();

        void onComplete();

        void onResume();

        void onPause();

        void onProgress(int step);
    }

    public RewardPlayableController(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    /**
     * Per-tick step. It adds the seconds the current item has played since the last call to the
     * total, fires the reward once the counted seconds reach the configured minimum, and only then
     * steps the counted seconds by one. Example: minimum 15, counted 14, total 20: this tick fails
     * the check and moves the count to 15, so the reward fires on the next tick.
     */
    private void advanceProgress() {
        ItemVideoController currentVideo = this.currentVideo;
        // no progress is counted while the current video is paused
        if (currentVideo != null && currentVideo.isPaused()) {
            return;
        }
        // The item returns the seconds played since it was last asked, so each second is added to
        // the total once.
        int played = this.playItems.get(this.itemIndex).consumePlayedSeconds();
        if (played > 0) {
            this.totalWatched += played;
        }
        // The check uses the count from before this tick's increment, which delays the reward by
        // one tick after the minimum is crossed.
        if (InteractionConfig.getMinDuration(this.adInfo) <= this.watchedSeconds && !this.rewardSent.get()) {
            this.activity.onRewardVerified(0);
            this.activity.onRewardReached();
            this.rewardSent.set(true);
        }
        int watched = this.watchedSeconds;
        // The count never passes the total, so it pauses whenever playback falls behind.
        if (watched < this.totalWatched) {
            this.watchedSeconds = watched + 1;
        }
    }

    /**
     * Writes the counted seconds for the inner callback classes and returns the written value.
     */
    public static int setWatchedSeconds(RewardPlayableController rewardPlayableController, int watchedSeconds) {
        rewardPlayableController.watchedSeconds = watchedSeconds;
        return watchedSeconds;
    }

    public static int getTotalWatched(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.totalWatched;
    }

    /**
     * Shows the swipe guide only after the elapsed time passes the configured close delay, only
     * while no page has been swiped, and only with a RewardLayout in place.
     */
    private void checkSwipeGuide() {
        if (getElapsedSeconds() > InteractionConfig.getCloseDelay(this.adInfo) && !this.pageSwiped.get()
                && getLayoutView() != null) {
            getLayoutView().showSwipeGuide();
        }
    }

    /**
     * Returns the layout cast to RewardLayout, or null when the base layout is of another type;
     * callers either check for null or catch the exception.
     */
    private RewardLayout getLayoutView() {
        BaseLayout baseLayout = this.layout;
        if (baseLayout instanceof RewardLayout) {
            return (RewardLayout) baseLayout;
        }
        return null;
    }

    public static int setMaxPage(RewardPlayableController rewardPlayableController, int maxPage) {
        rewardPlayableController.maxPage = maxPage;
        return maxPage;
    }

    /**
     * Binds the current item's ad, video player and video info into the card layout, then copies
     * the activity's event extras into it; a null current video binds a null player.
     */
    private void refreshVideoView() {
        ItemVideoController itemVideoController = this.currentVideo;
        VideoPlayer videoPlayer = itemVideoController != null ? itemVideoController.getVideoPlayer() : null;
        RewardItem rewardItem = this.playItems.get(this.itemIndex);
        AdInfo2 itemAd = rewardItem != null ? rewardItem.getAdInfo() : null;
        VideoInfo videoInfo = rewardItem != null ? rewardItem.getVideoInfo() : null;
        this.cardLayout.bindVideo(itemAd, videoPlayer, videoInfo);
        this.cardLayout.setEventParams(this.activity.getEventExtras());
    }

    public static int getPageNum(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.pageNum;
    }

    public static int setPageNum(RewardPlayableController rewardPlayableController, int pageNum) {
        rewardPlayableController.pageNum = pageNum;
        return pageNum;
    }

    /**
     * Rebuilds the countdown tip each tick. The tip style picks the text set and whether the
     * countdown look is used: style 0 gives the countdown look. When seconds remain, the text is a
     * prefix followed by the number; otherwise it is a fixed string. The complete style picks how
     * the finish is shown: 0 shows the complete state, 1 passes a completion text, and neither
     * applies before the total time runs out.
     */
    private void showRewardTip() {
        int elapsedSeconds = getElapsedSeconds();
        // Time left is clamped at zero, so finished is true once elapsed reaches or passes the
        // total seconds.
        boolean finished = Math.max(0, getTotalSeconds() - elapsedSeconds) == 0;
        int tipStyle = InteractionConfig.getTipStyle(this.adInfo);
        int completeStyle = InteractionConfig.getCompleteTipStyle(this.adInfo);
        int remainingSeconds = getRemainingSeconds(false);
        String str;
        boolean countdownStyle;
        if (tipStyle == 0) {
            if (remainingSeconds > 0) {
                StringBuilder newIntBuilder = TextHelper.newIntBuilder(remainingSeconds);
                str = TextHelper.appendBytesOnly(new byte[0], 130, newIntBuilder);
            } else {
                str = Decoder.decode(new byte[0], 151);
            }
            countdownStyle = true;
        } else {
            if (remainingSeconds > 0) {
                StringBuilder newIntBuilder2 = TextHelper.newIntBuilder(remainingSeconds);
                str = TextHelper.appendBytesOnly(new byte[0], 183, newIntBuilder2);
            } else {
                str = Decoder.decode(new byte[0], 189);
            }
            countdownStyle = false;
        }
        // The shared status keeps the remaining seconds computed with the flag set, which may
        // differ from the value shown in the text.
        RewardStatus.remainingSeconds = getRemainingSeconds(true);
        boolean showComplete = finished && completeStyle == 0;
        String completeText = finished && completeStyle == 1 ? StringDecoder.decode(new byte[0], 138) : null;
        this.rewardTip.updateInfo(countdownStyle, str, completeText, showComplete, finished);
    }

    public static AtomicBoolean getPageSwiped(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.pageSwiped;
    }

    public static int getWatchedSeconds(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.watchedSeconds;
    }

    public static int setItemIndex(RewardPlayableController rewardPlayableController, int itemIndex) {
        rewardPlayableController.itemIndex = itemIndex;
        return itemIndex;
    }

    public static int getMaxPage(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.maxPage;
    }

    /**
     * Does nothing while the playable overlay is showing. Otherwise it pauses the video of the
     * current page and then the base class; a missing layout or item holder throws, is caught and
     * logged, and the base pause still runs.
     */
    @Override
    public void pauseCurrent() {
        if (this.playable.isShowing()) {
            return;
        }
        try {
            ItemVideoController itemVideoController = (ItemVideoController) getLayoutView().getItemHolder().getItem(this.pageNum);
            if (itemVideoController != null) {
                itemVideoController.pause();
            }
        } catch (Exception e) {
            LogUtils.d(StringDecoder.decode(new byte[0], 171) + e.getMessage());
        }
        super.pauseCurrent();
    }

    /**
     * Resumes the base class first, then the current page's video; failures in the lookup are
     * logged and skipped, as in pauseCurrent.
     */
    @Override
    public void resumeCurrent() {
        super.resumeCurrent();
        try {
            ItemVideoController itemVideoController = (ItemVideoController) getLayoutView().getItemHolder().getItem(this.pageNum);
            if (itemVideoController != null) {
                itemVideoController.resume();
            }
        } catch (Exception e) {
            LogUtils.d(Decoder.decode(new byte[0], 200) + e.getMessage());
        }
    }

    /**
     * Releases the base state, then each play item, then the pager adapter when the layout is a
     * RewardLayout.
     */
    @Override
    public void releaseAll() {
        super.releaseAll();
        List<RewardItem> list = this.playItems;
        if (list != null) {
            for (RewardItem rewardItem : list) {
                rewardItem.release();
            }
        }
        if (getLayoutView() != null) {
            getLayoutView().getAdapter().release();
        }
    }

    /**
     * Portrait only when the ad's align mode is 2.
     */
    @Override
    public boolean isPortrait() {
        return this.adInfo.getAlignMode() == 2;
    }

    @Override
    public int getCountdown() {
        return getCountdownSeconds(this.adInfo);
    }

    /**
     * After the base handling, sends the playable a JSON event whose one key is set to false, then
     * resumes the current page.
     */
    @Override
    public void onVideoComplete() {
        super.onVideoComplete();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], 138), false);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        this.playable.sendEvent(jSONObject);
        resumeCurrent();
    }

    /**
     * Reports the counted seconds, not the raw total played.
     */
    @Override
    public int getPlayedSeconds() {
        return this.watchedSeconds;
    }

    /**
     * Order matters: the tip is built from values from before this tick's progress step, and the
     * swipe check runs last.
     */
    @Override
    public void onTick() {
        showRewardTip();
        advanceProgress();
        checkSwipeGuide();
    }

    /**
     * Seconds still needed for the reward: the configured minimum minus the counted seconds;
     * negative once the minimum is passed.
     */
    @Override
    public int getRemainingTime() {
        return InteractionConfig.getMinDuration(this.adInfo) - this.watchedSeconds;
    }

    /**
     * Shows the countdown, close and sound controls and applies the ad's tip configuration.
     */
    @Override
    public void applyConfig() {
        this.rewardTip.setCountdownVisible(true);
        this.rewardTip.setConfig(this.adInfo.getTipConfig());
        this.rewardTip.setCloseVisible(true);
        this.rewardTip.setSoundVisible(true);
    }

    public static ItemVideoController getCurrentVideo(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.currentVideo;
    }

    public static List getPlayItems(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.playItems;
    }

    public static int setTotalWatched(RewardPlayableController rewardPlayableController, int totalWatched) {
        rewardPlayableController.totalWatched = totalWatched;
        return totalWatched;
    }

    public static void refreshVideo(RewardPlayableController rewardPlayableController) {
        rewardPlayableController.refreshVideoView();
    }

    public static ItemVideoController setCurrentVideo(RewardPlayableController rewardPlayableController, ItemVideoController itemVideoController) {
        rewardPlayableController.currentVideo = itemVideoController;
        return itemVideoController;
    }

    /**
     * Builds the play list: the main ad with its flag set to true, then one item per entry of the
     * sub-ads JSON array. A JSON error is logged and stops parsing, so items added before it stay.
     * Every item, including the main one, gets the shared video controller as its play listener.
     */
    @Override
    public void initItems() {
        super.initItems();
        this.playItems.add(new RewardItem(this.activity, this.adInfo, this.adSlotId, isPortrait(), true));
        try {
            JSONArray jSONArray = new JSONArray(this.adInfo.getSubAdsJson());
            for (int i = 0; i < jSONArray.length(); i++) {
                this.playItems.add(new RewardItem(this.activity, AdInfoParser.parse(jSONArray.getJSONObject(i)), this.adSlotId, isPortrait(), false));
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        for (RewardItem rewardItem : this.playItems) {
            rewardItem.setPlayListener(getVideoController());
        }
    }

    /**
     * With the flag set this is the reward remainder; without it, the configured maximum duration
     * minus the counted seconds.
     */
    @Override
    public int getTotalDuration(boolean includeImage) {
        if (includeImage) {
            return getRemainingTime();
        }
        return InteractionConfig.getMaxDuration(this.adInfo) - this.watchedSeconds;
    }

    @Override
    public View createView() {
        return PopupResourceLoader.createDrawView(this.activity);
    }

    public static RewardLayout getLayout(RewardPlayableController rewardPlayableController) {
        return rewardPlayableController.getLayoutView();
    }

    /**
     * Passes the visibility change to the current video and to every play item, so items off
     * screen also learn of it.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        ItemVideoController itemVideoController = this.currentVideo;
        if (itemVideoController != null) {
            itemVideoController.setVisible(isVisible);
        }
        for (RewardItem rewardItem : this.playItems) {
            rewardItem.setVisible(isVisible);
        }
    }

    /**
     * Turns on draw mode, gives the adapter the play list and registers the page listener before
     * the playable is set up. With a layout that is not a RewardLayout, no listener is set and no
     * video is ever bound.
     */
    @Override
    public void bindCallbacks() {
        this.layout.setDrawMode(true);
        if (getLayoutView() != null) {
            getLayoutView().getAdapter().setItems(this.playItems);
            getLayoutView().getDrawPager().setPageListener(new DrawPager.PageListener() {
                @Override
                public void onInit() {
                    // First layout pass: binds page 0, refreshes the card, starts preloading the
                    // second item when one exists, and updates the activity state.
                    RewardPlayableController.setItemIndex(RewardPlayableController.this, 0);
                    bindVideo((ItemVideoController) RewardPlayableController.getLayout(RewardPlayableController.this).getItemHolder().getItem(0));
                    RewardPlayableController.refreshVideo(RewardPlayableController.this);
                    if (RewardPlayableController.getPlayItems(RewardPlayableController.this).size() > 1) {
                        ((RewardItem) RewardPlayableController.getPlayItems(RewardPlayableController.this).get(1)).preload();
                    }
                    RewardPlayableController.this.activity.updateState(false, true);
                }

                @Override
                public void onPageSelected(boolean isAutoScroll, int position, boolean hasNext) {
                    // The previous page is read before pageNum changes, so the report names the
                    // page being left, 1-based, with the tag of the video still current.
                    int previousPage = RewardPlayableController.getPageNum(RewardPlayableController.this);
                    if (RewardPlayableController.getCurrentVideo(RewardPlayableController.this) != null) {
                        RewardPlayableController.this.activity.getReporter().reportPageChange(isAutoScroll, previousPage + 1,
                                RewardPlayableController.getCurrentVideo(RewardPlayableController.this).getAdTag());
                    }
                    RewardPlayableController.setPageNum(RewardPlayableController.this, position);
                    RewardPlayableController rewardPlayableController = RewardPlayableController.this;
                    // maxPage only grows. Example: moving back from position 3 to 1 keeps maxPage
                    // at 4.
                    RewardPlayableController.setMaxPage(rewardPlayableController, Math.max(RewardPlayableController.getMaxPage(rewardPlayableController), position + 1));
                    RewardPlayableController rewardPlayableController2 = RewardPlayableController.this;
                    // Maps the page onto the list. Example: three items and position 4 give index
                    // 1, the first sub-ad.
                    RewardPlayableController.setItemIndex(rewardPlayableController2, position % RewardPlayableController.getPlayItems(rewardPlayableController2).size());
                    bindVideo((ItemVideoController) RewardPlayableController.getLayout(RewardPlayableController.this).getItemHolder().getItem(position));
                    RewardPlayableController.getLayout(RewardPlayableController.this).onPageChanged();
                    RewardPlayableController.getPageSwiped(RewardPlayableController.this).set(true);
                }

                @Override
                public void onPageUnselected(boolean isAutoScroll, int position) {
                    ItemVideoController itemVideoController = (ItemVideoController) RewardPlayableController.getLayout(RewardPlayableController.this)
                            .getItemHolder().getItem(position);
                    if (itemVideoController != null) {
                        itemVideoController.setActive(false);
                    }
                }

                // Makes the given video current and active, and installs callbacks that drive the
                // shared paused flag, the layout's playing state and the watch counters. A null
                // controller keeps the previous current video and only clears the paused flag. The
                // card is refreshed in both cases.
                private void bindVideo(ItemVideoController itemVideoController) {
                    if (itemVideoController != null) {
                        RewardPlayableController.setCurrentVideo(RewardPlayableController.this, itemVideoController);
                        RewardPlayableController.getCurrentVideo(RewardPlayableController.this).setActive(true);
                        RewardPlayableController.getCurrentVideo(RewardPlayableController.this).setPlaybackCallback(new PlaybackCallback() {
                            @Override
                            public Map<String, Object> getExtraParams() {
                                return RewardPlayableController.this.activity.getEventExtras();
                            }

                            @Override
                            public void onComplete() {
                                // When auto-close is configured, a finished video scrolls the
                                // pager to the next page.
                                if (InteractionConfig.isAutoClose(RewardPlayableController.this.adInfo)
                                        && RewardPlayableController.getLayout(RewardPlayableController.this) != null) {
                                    RewardPlayableController.getLayout(RewardPlayableController.this).getItemHolder()
                                            .scrollTo(RewardPlayableController.getPageNum(RewardPlayableController.this) + 1);
                                }
                            }

                            @Override
                            public void onResume() {
                                RewardPlayableController rewardPlayableController = RewardPlayableController.this;
                                rewardPlayableController.videoController.paused = false;
                                RewardPlayableController.getLayout(rewardPlayableController).setPlaying(true);
                            }

                            @Override
                            public void onPause() {
                                RewardPlayableController rewardPlayableController = RewardPlayableController.this;
                                rewardPlayableController.videoController.paused = true;
                                RewardPlayableController.getLayout(rewardPlayableController).setPlaying(false);
                            }

                            @Override
                            public void onProgress(int newProgress) {
                                RewardPlayableController rewardPlayableController = RewardPlayableController.this;
                                RewardPlayableController.setTotalWatched(rewardPlayableController, RewardPlayableController.getTotalWatched(rewardPlayableController) + newProgress);
                                RewardPlayableController rewardPlayableController2 = RewardPlayableController.this;
                                RewardPlayableController.setWatchedSeconds(rewardPlayableController2, RewardPlayableController.getWatchedSeconds(rewardPlayableController2) + newProgress);
                            }
                        });
                        // Copies the new video's state at once, so the paused flag and playing
                        // state match it before any callback arrives.
                        RewardPlayableController.this.videoController.paused = itemVideoController.isPaused();
                        RewardPlayableController.getLayout(RewardPlayableController.this).setPlaying(!itemVideoController.isStopped());
                    } else {
                        RewardPlayableController.this.videoController.paused = false;
                    }
                    RewardPlayableController.refreshVideo(RewardPlayableController.this);
                }
            });
        }
        initPlayable();
    }

    /**
     * True only for a non-null ad with multi-ad enabled and a non-empty sub-ads JSON string.
     */
    public static boolean isVideoAvailable(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        if (!InteractionConfig.isMultiAdEnabled(adInfo)) {
            return false;
        }
        return !TextUtils.isEmpty(adInfo.getSubAdsJson());
    }

    /**
     * Uses the measured view size unless either side is under 10 pixels, in which case the default
     * size applies; the layout is also kept in the field that getLayoutView reads.
     */
    @Override
    public BaseLayout createLayout(boolean hasPlayerView) {
        RewardLayout rewardLayout = new RewardLayout(this.activity, this.adInfo, hasPlayerView);
        float[] backgroundSize = {this.viewWidth, this.viewHeight};
        if (backgroundSize[0] < 10.0f || backgroundSize[1] < 10.0f) {
            backgroundSize = getDefaultSize();
        }
        rewardLayout.setSize(backgroundSize);
        this.layout = rewardLayout;
        return rewardLayout;
    }

    /**
     * Pauses media and shows the close dialog with the current reward state. Choosing to continue
     * forwards the reward callback, resumes the video, moves to the next page and reports an
     * event. Skip is only forwarded, and close is forwarded with the video resumed.
     */
    @Override
    public BaseRewardDialog.Result2 showCloseDialog(final RewardCallback callback) {
        this.activity.pauseMedia();
        CloseDialogController closeDialogController = new CloseDialogController(this.activity, this.adInfo);
        closeDialogController.setRewardState(getRewardInfo());
        RewardCallback rewardCallback = new RewardCallback() {
            @Override
            public void onReward() {
                super.onReward();
                RewardCallback rewardCallback2 = callback;
                if (rewardCallback2 != null) {
                    rewardCallback2.onReward();
                }
                RewardPlayableController.this.activity.resumeVideo();
                if (RewardPlayableController.getLayout(RewardPlayableController.this) != null) {
                    RewardPlayableController.getLayout(RewardPlayableController.this).getItemHolder()
                            .scrollTo(RewardPlayableController.getPageNum(RewardPlayableController.this) + 1);
                }
                RewardPlayableController.this.activity.getReporter().reportEventWithCode(StringDecoder.decode(new byte[0], 27), 0, "");
            }

            @Override
            public void onSkip() {
                RewardCallback rewardCallback2 = callback;
                if (rewardCallback2 != null) {
                    rewardCallback2.onSkip();
                }
            }

            @Override
            public void onClose() {
                super.onClose();
                RewardCallback rewardCallback2 = callback;
                if (rewardCallback2 != null) {
                    rewardCallback2.onClose();
                }
                RewardPlayableController.this.activity.resumeVideo();
            }
        };
        return closeDialogController.showDialog(rewardCallback);
    }

    /**
     * Adds the 1-based page number and, when a video is current, its ad tag to the base
     * parameters.
     */
    @Override
    public void fillParams(Map<String, Object> map) {
        super.fillParams(map);
        map.put(StringDecoder.decode(new byte[0], 108), Integer.valueOf(this.pageNum + 1));
        ItemVideoController itemVideoController = this.currentVideo;
        if (itemVideoController != null) {
            map.put(Decoder.decode(new byte[0], 86), itemVideoController.getAdTag());
        }
    }

    /**
     * Adds the 1-based item index, which differs from the page number once pages wrap around the
     * list, and the current video's ad tag.
     */
    @Override
    public void fillJson(JSONObject out) {
        super.fillJson(out);
        try {
            out.put(Decoder.decode(new byte[0], 161), this.itemIndex + 1);
            out.put(StringDecoder.decode(new byte[0], 66), this.currentVideo.getAdTag());
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Attaches the reward view to the current page's video after the base binding.
     */
    @Override
    public void bindView(View rewardView) {
        super.bindView(rewardView);
        this.currentVideo.attachView(rewardView);
    }

    /**
     * Returns 8 for every ad; the argument is not read.
     */
    public static int getCountdownSeconds(AdInfo2 adInfo) {
        return 8;
    }

    /**
     * Skipping is never allowed, playback always starts on its own, and the page never reports
     * itself as completed.
     */
    @Override
    public boolean isSkipAllowed() {
        return false;
    }

    @Override
    public boolean isAutoPlay() {
        return true;
    }

    @Override
    public boolean hasCompleted() {
        return false;
    }
}
