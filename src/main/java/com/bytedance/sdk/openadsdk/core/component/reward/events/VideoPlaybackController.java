/*
 * Wraps one reward-video player (a VideoControl) for a TTBaseVideoActivity: it forwards playback
 * commands, answers most state queries with 0, false or null when no player exists, and derives
 * the countdown and play positions from player progress. Callers set the material and player
 * config first. Then either initPlayer builds a player once, or bindPlayer injects an existing one
 * with ready request parameters, and loadVideo starts loading. setPlayTime feeds progress back in,
 * updating playTime and countdown, which the position getters read. Stats go out through
 * VideoReporter, and releasePlayer clears the player so later calls do nothing.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import stringguard.runtime.codec.text.internal.StringDecoder;

import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.control.RenderSurface;
import com.bykv.vk.openvk.component.video.api.control.VideoControl;
import com.bykv.vk.openvk.component.video.api.model.MediaController;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.ProgressRewardPresenter;
import com.bytedance.sdk.openadsdk.core.component.reward.player.AltVideoControl;
import com.bytedance.sdk.openadsdk.core.component.reward.player.DefaultVideoControl;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DurationUtils;
import com.bytedance.sdk.openadsdk.core.ui.ClickableAdView;
import com.bytedance.sdk.openadsdk.core.video.playback.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;
import com.bytedance.sdk.openadsdk.core.video.player.VideoPlayController;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.bytedance.sdk.openadsdk.media.MediaCache;
import com.bytedance.sdk.openadsdk.stats.counter.VideoReporter;
import com.bytedance.sdk.openadsdk.stats.report.PlayStats;
import com.textguard.runtime.codec.TextDecoder;

import java.io.File;
import java.util.Map;

public class VideoPlaybackController {
    /**
     * Seconds left on the reward countdown, set from the clip length in initPlayer and recomputed
     * on each setPlayTime.
     */
    public int countdown;
    private ClickableAdView playerConfig;
    /**
     * Last known player position, captured by pausePlayer and returned by getStartPosition once no
     * player exists.
     */
    public long position;
    private AdInfo2 material;
    /**
     * Highest looped position that getAdjustedPosition has returned, kept so a later call never
     * reports a smaller value.
     */
    private long lastPosition;
    /**
     * Request parameters supplied through bindPlayer; when present, loadVideo uses them as they
     * are instead of building new ones.
     */
    private MediaController videoParams;
    public long playTime;
    private final int minDeltaMs = 210;
    public boolean useAltPlayer;
    private FrameLayout container;
    private String slotId;
    public VideoControl videoPlayer;
    public boolean videoCached = false;
    public boolean videoPaused = false;
    public boolean finished = false;
    private TTBaseVideoActivity activity;
    private boolean initialized = false;
    /**
     * Always stores the current position first. It returns early while the underlying player is
     * running and not completed, so it pauses, releases and sets videoPaused only when playback
     * has completed or is not running.
     */
    private void pausePlayer() {
        if (this.videoPlayer == null || this.videoPlayer.getVideoPlayer() == null) {
            return;
        }
        this.position = this.videoPlayer.getCurrentPosition();
        if (!this.videoPlayer.getVideoPlayer().isCompleted() && this.videoPlayer.getVideoPlayer().isRunning()) {
            return;
        }
        this.videoPlayer.pause();
        this.videoPlayer.release();
        this.videoPaused = true;
    }

    public VideoPlaybackController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    public void play() {
        if (this.videoPlayer != null) {
            this.videoPlayer.play();
        }
    }

    /**
     * Casts the held player, so callers rely on it being a VideoPlayController; with no player the
     * cast yields null.
     */
    public VideoPlayController getPlayerImpl() {
        return (VideoPlayController) getPlayer();
    }

    public long getVideoDuration() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getPlayTime();
        }
        return 0L;
    }

    public boolean isVideoPaused() {
        return this.videoPaused;
    }

    public int getPlayerState() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getState();
        }
        return 0;
    }

    public int getCountdown() {
        return this.countdown;
    }

    /**
     * Mutes the player, but only while the underlying player reports itself active; otherwise
     * nothing changes.
     */
    public void resumeVideo() {
        if (this.videoPlayer == null) {
            return;
        }
        if (isPlaybackActive()) {
            this.videoPlayer.setMute(true);
        }
    }

    public void finishPage() {
        try {
            this.activity.finishWithType(1);
        } catch (Throwable t) {
            LogUtils.error(TextDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 254) + t.getMessage());
        }
    }

    /**
     * Example: with a preview duration of 15, a play count of 2 and playTime 5000, t is 30000;
     * 30000 - 5000 > 210, so 35000 is returned and saved. Otherwise the larger of playTime and the
     * saved value is returned.
     */
    public long getAdjustedPosition() {
        if (isVideoReady()) {
            // Played time of the finished loops; used when it leads the stored play time by more than 210 ms.
            double t = DurationUtils.getPreviewInfo(this.material).getDuration() * 1000.0d * getPlayerImpl().getCurrentPlayCount();
            if (t - this.playTime > 210.0d) {
                long v = (long) (this.playTime + t);
                this.lastPosition = v;
                return v;
            }
        }
        return Math.max(this.playTime, this.lastPosition);
    }

    public boolean isVideoReady() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.isReady();
        }
        return false;
    }

    public long getPlaybackTime() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getPlayTime();
        }
        return 0L;
    }

    public RenderSurface getVideoModel() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getRenderSurface();
        }
        return null;
    }

    public void dismissActivity() {
        try {
            this.activity.dismissWithType(1);
        } catch (Throwable t) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 118), TextDecoder.decode(new byte[]{}, 86) + t.getMessage());
        }
    }

    /**
     * True only when the wrapper exists but holds no underlying player, for example before it is
     * created or after it is released.
     */
    public boolean isPlayerIdle() {
        return this.videoPlayer != null && this.videoPlayer.getVideoPlayer() == null;
    }

    public boolean hasVideoPlayer() {
        return this.videoPlayer != null;
    }

    public boolean isVideoEnded() {
        if (this.videoPlayer == null) {
            return false;
        }
        return this.videoPlayer.isCompleted();
    }

    public boolean isAudioOff() {
        VideoPlayController playController = getPlayerImpl();
        if (playController == null) {
            return false;
        }
        return playController.isPlayableNow();
    }

    public long getSeekOffset() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getSeekOffset();
        }
        return 0L;
    }

    /**
     * Playing here means the underlying player reports started; both the wrapper and the
     * underlying player must be non-null.
     */
    public boolean isVideoPlaying() {
        return (this.videoPlayer == null || this.videoPlayer.getVideoPlayer() == null || !this.videoPlayer.getVideoPlayer().isStarted()) ? false : true;
    }

    /**
     * Sends a play report with event code 3. It also sets flag 32 on the controller, and the last
     * argument is 1 when flag 2 is not set and 0 when it is.
     */
    public void reportPlayStats() {
        PlayStats.Builder builder = new PlayStats.Builder();
        long total = getTotalPosition();
        long start = getStartPosition();
        if (getPlayerImpl() != null) {
            builder.setSeekPosition(getPlayerImpl().computeSeekPosition(start, total));
        }
        builder.setTotalPosition(total);
        builder.setSeekOffset(getSeekOffset());
        builder.setEventCode(3);
        builder.setVideoMode(getVideoMode());
        int isEnded = 0;
        if (this.videoPlayer instanceof VideoPlayController) {
            ((VideoPlayController) this.videoPlayer).playFlags.addFlag(32);
            isEnded = ((VideoPlayController) this.videoPlayer).playFlags.hasFlag(2) ? 1 : 0;
        }
        VideoReporter.reportPlayExtra(getVideoModel(), builder, this.activity.getReportSource(), isEnded ^ 1);
    }

    /**
     * getAdjustedPosition always runs first, so lastPosition is updated even when the result is
     * replaced by the controller's seek position over the full duration.
     */
    public long getCurrentPlayPosition() {
        long position = getAdjustedPosition();
        BaseVideoController controller = getPlayerImpl();
        if (controller != null && controller.hasDuration()) {
            long total = getVideoDuration();
            return controller.computeSeekPosition(this.playTime, total);
        }
        return position;
    }

    public boolean isLooping() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.isLooping();
        }
        return false;
    }

    public boolean isVideoPrepared() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.isPrepared();
        }
        return false;
    }

    /**
     * The value from DurationUtils is capped at 60 when the ad type is 2, so 75.0 becomes 60.0. It
     * returns 0 when no model can be obtained for the material.
     */
    public double getVideoDurationSeconds() {
        if (DurationUtils.getOrCreateModel(this.material) != null) {
            double duration = DurationUtils.getVideoSpeed(this.material);
            if (this.material.getAdType() == 2 && duration > 60.0d) {
                return 60.0d;
            }
            return duration;
        }
        return 0.0d;
    }

    /**
     * Reads the live position when a player exists, and otherwise falls back to the position
     * stored by pausePlayer or setPosition.
     */
    public long getStartPosition() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getCurrentPosition();
        }
        return this.position;
    }

    public boolean isVideoReadyOrPlayable() {
        return this.videoPlayer != null && this.videoPlayer.isPlayable();
    }

    public boolean isPlaybackActive() {
        return (this.videoPlayer == null || this.videoPlayer.getVideoPlayer() == null || !this.videoPlayer.getVideoPlayer().isActive()) ? false : true;
    }

    public boolean isSoundOn() {
        if (this.videoPlayer != null && this.videoPlayer.getVideoPlayer() != null) {
            return this.videoPlayer.getVideoPlayer().isSoundEnabled();
        }
        return false;
    }

    /**
     * Total equals elapsed play time plus the seek offset, so 8000 ms played after a 2000 ms seek
     * gives 10000.
     */
    public long getTotalPosition() {
        if (this.videoPlayer != null) {
            long elapsed = this.videoPlayer.getPlayTime();
            return elapsed + this.videoPlayer.getSeekOffset();
        }
        return 0L;
    }

    public void pauseVideo() {
        if (this.videoPlayer != null && this.videoPlayer.getVideoPlayer() != null) {
            this.videoPlayer.getVideoPlayer().pause();
        }
    }

    /**
     * Setting the field to null turns every later forwarding call into a no-op until bindPlayer or
     * initPlayer sets a new player.
     */
    public void releasePlayer() {
        if (this.videoPlayer == null) {
            return;
        }
        this.videoPlayer.release();
        this.videoPlayer = null;
    }

    public void stopPlayer() {
        if (this.videoPlayer != null) {
            this.videoPlayer.stop();
        }
    }

    public void setMaterial(AdInfo2 material) {
        this.material = material;
    }

    public long getPosition() {
        return this.position;
    }

    public void setPlayerConfig(ClickableAdView playerConfig) {
        this.playerConfig = playerConfig;
    }

    public int getVideoMode() {
        if (this.videoPlayer != null) {
            return this.videoPlayer.getVideoMode();
        }
        return 0;
    }

    public VideoControl getPlayer() {
        return this.videoPlayer;
    }

    /**
     * Any throwable from releasing the buffer is swallowed. Non-VideoPlayController players are
     * skipped.
     */
    public void releaseVideoBuffer() {
        try {
            if (this.videoPlayer instanceof VideoPlayController) {
                VideoPlayController controller = (VideoPlayController) this.videoPlayer;
                controller.releaseBuffer();
            }
        } catch (Throwable ignored) {
        }
    }

    public void onDestroy() {
        releasePlayer();
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void markFinished() {
        this.finished = true;
    }

    public void setPlayerMuted(boolean isMuted) {
        if (this.videoPlayer != null) {
            this.videoPlayer.setMute(isMuted);
        }
    }

    /**
     * Mode mapping: pause with sound gives 2, pause muted gives 4, playing with sound gives 0,
     * playing muted gives 1. Audio-off is reported as 1 when sound is off.
     */
    public void reportVideoState(boolean isPause) {
        if (this.videoPlayer == null) {
            return;
        }
        int playMode;
        if (isPause) {
            playMode = isSoundOn() ? 2 : 4;
        } else {
            playMode = isSoundOn() ? 0 : 1;
        }
        PlayStats.Builder builder = new PlayStats.Builder();
        builder.setSeekOffset(getSeekOffset());
        long total = getTotalPosition();
        builder.setTotalPosition(total);
        long start = getStartPosition();
        if (getPlayerImpl() != null) {
            builder.setSeekPosition(getPlayerImpl().computeSeekPosition(start, total));
        }
        builder.setAudioOff(1 ^ (isSoundOn() ? 1 : 0));
        builder.setPlayMode(playMode);
        // Only a VideoPlayController can be reported. Flag 128 limits the pause report to one per
        // controller, so later calls build the stats but send nothing.
        if (!(this.videoPlayer instanceof VideoPlayController)) {
            return;
        }
        if (!((VideoPlayController) this.videoPlayer).playFlags.hasFlag(128)) {
            ((VideoPlayController) this.videoPlayer).playFlags.addFlag(128);
            VideoReporter.reportPlayPause(this.videoPlayer.getRenderSurface(), builder);
        }
    }

    /**
     * Runs only once per instance. The material and player config must be set beforehand because
     * they are passed to the player constructor. The countdown starts at the clip length truncated
     * to whole seconds.
     */
    public void initPlayer(FrameLayout container, String slot, boolean useAltPlayer) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.container = container;
        this.slotId = slot;
        this.useAltPlayer = useAltPlayer;
        if (useAltPlayer) {
            this.videoPlayer = new AltVideoControl(this.activity, container, this.material, this.playerConfig);
        } else {
            this.videoPlayer = new DefaultVideoControl(this.activity, container, this.material, this.playerConfig);
        }
        this.countdown = (int) getVideoDurationSeconds();
    }

    public boolean isVideoRunning() {
        return (this.videoPlayer == null || this.videoPlayer.getVideoPlayer() == null || !this.videoPlayer.getVideoPlayer().isRunning()) ? false : true;
    }

    public void setVideoPaused(boolean isPaused) {
        this.videoPaused = isPaused;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    /**
     * Does nothing once finished. A zero offset replays from the start; any other offset seeks,
     * and the second argument is passed straight to setMute.
     */
    public void seekTo(long offset, boolean resume) {
        if (this.videoPlayer != null) {
            if (this.finished) {
                return;
            }
            if (offset != 0) {
                this.videoPlayer.seekTo(offset);
                this.videoPlayer.setMute(resume);
            } else {
                this.videoPlayer.replay();
            }
        }
    }

    /**
     * Ignored after markFinished, unlike updateParams, which always forwards.
     */
    public void setPlayParams(Map<String, Object> map) {
        if (this.videoPlayer != null) {
            if (this.finished) {
                return;
            }
            this.videoPlayer.setPlayParams(map);
        }
    }

    public void updateParams(Map<String, Object> map) {
        if (this.videoPlayer != null) {
            this.videoPlayer.updateParams(map);
        }
    }

    /**
     * Three countdown paths. Not looping and ready: 30 s minus (5000 + 12400) / 1000 gives 12.6,
     * which rounds to 13. Controller present and the presenter is not a ProgressRewardPresenter:
     * max progress in whole seconds, so 30 - 12 for 12999 ms gives 18. Otherwise playTime in whole
     * seconds. Results never go below 0.
     */
    public void setPlayTime(long time) {
        this.playTime = time;
        VideoPlayController playController = getPlayerImpl();
        if (!isLooping() && isVideoReady()) {
            double adjust = DurationUtils.getPreviewInfo(this.material).getDuration() * 1000.0d;
            double remaining = getVideoDurationSeconds() - ((adjust + this.playTime) / 1000.0d);
            this.countdown = (int) Math.max(0L, Math.round(remaining));
            return;
        }
        if (playController != null && !(this.activity.getRewardPresenter() instanceof ProgressRewardPresenter)) {
            long progress = playController.getMaxProgress();
            double remaining = getVideoDurationSeconds() - (progress / 1000);
            this.countdown = Math.max(0, (int) remaining);
            return;
        }
        double remaining = getVideoDurationSeconds() - (this.playTime / 1000);
        this.countdown = Math.max(0, (int) remaining);
    }

    public void setPlaybackCallback(VideoPlayController.PlaybackCallback callback) {
        if (this.videoPlayer instanceof VideoPlayController) {
            VideoPlayController player = (VideoPlayController) this.videoPlayer;
            player.setPlaybackCallback(callback);
        }
    }

    /**
     * Returns false without loading when no player or no model exists. Bound parameters skip the
     * building below, so videoCached is only updated on this path.
     */
    public boolean loadVideo(long offset, boolean autoPlay, int source) {
        if (this.videoPlayer == null || DurationUtils.getOrCreateModel(this.material) == null) {
            return false;
        }
        MediaController params = this.videoParams;
        if (params == null) {
            String coverPath = MediaCache.getCache(this.material.getPlayType()).getCacheRootPath();
            File coverFile = new File(coverPath, DurationUtils.getVideoCover(this.material));
            // videoCached is set only when the cover file exists and is non-empty; it is never
            // reset here.
            if (coverFile.exists() && coverFile.length() > 0) {
                this.videoCached = true;
            }
            params = DurationUtils.createVideoRequestDefault(1, this.material);
            params.setRequestId(this.material.getRequestId());
            // Without a container, width and height default to 100.
            params.setWidth(this.container == null ? 100 : this.container.getWidth());
            params.setHeight(this.container == null ? 100 : this.container.getHeight());
            params.setExtraParams(this.material.getExtraParams());
            params.setStartPosition(offset);
            params.setAutoPlay(autoPlay);
            if (AdTypeChecker.isPlayableAd(this.material)) {
                params.setPlayable(true);
            }
        }
        return this.videoPlayer.load(params);
    }

    /**
     * Acts only when force is true, resumed is false and the page is not finished. A playing video
     * with an unprepared controller is moved to the controller's position, with its muted flag
     * passed to seekTo.
     */
    public void resumeOnReturn(boolean resumed, TTBaseVideoActivity activity, boolean force) {
        if (!force || resumed || this.activity.isPageFinished()) {
            return;
        }
        if (isVideoPlaying()) {
            VideoController controller = this.activity.getRewardPresenter().getVideoController();
            boolean prepared = false;
            long position = 0;
            boolean autoPlay = false;
            if (controller != null) {
                prepared = controller.isPrepared();
                position = controller.getPosition();
                autoPlay = controller.isMuted();
            }
            // A prepared controller means the player is paused or released and then restarted from
            // the stored position through the activity.
            if (prepared) {
                pausePlayer();
                syncActivityPosition(activity);
            } else {
                seekTo(position, autoPlay);
            }
            LogUtils.debug(TextDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 204));
            return;
        }
        pausePlayer();
        syncActivityPosition(activity);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 118));
    }

    /**
     * restartVideo is evaluated first, so its onAdShown side effect happens even when activity is
     * null.
     */
    public void syncActivityPosition(TTBaseVideoActivity activity) {
        if (restartVideo() && activity != null) {
            activity.resumeVideoAt(getPosition(), true);
        }
    }

    public void setPlayerMode(int mode) {
        if (this.videoPlayer != null) {
            this.videoPlayer.setPlayerMode(mode);
        }
    }

    /**
     * An alternative to initPlayer that does not set initialized, so a later initPlayer call would
     * still replace this player.
     */
    public void bindPlayer(AdInfo2 material, VideoControl player, MediaController params) {
        this.material = material;
        this.videoPlayer = player;
        this.videoParams = params;
    }

    /**
     * Returns true and calls onAdShown when the underlying player has started or stopped, or when
     * no underlying player exists but videoPaused is set; in that case the flag is cleared first.
     * The wrapper is cast to VideoPlayController on both paths.
     */
    public boolean restartVideo() {
        if (this.videoPlayer != null) {
            if (this.videoPlayer.getVideoPlayer() != null) {
                VideoPlayer playerImpl = this.videoPlayer.getVideoPlayer();
                if (playerImpl.isStarted() || playerImpl.isStopped()) {
                    VideoPlayController playController = (VideoPlayController) this.videoPlayer;
                    playController.onAdShown();
                    return true;
                }
            } else if (isVideoPaused()) {
                setVideoPaused(false);
                VideoPlayController playController = (VideoPlayController) this.videoPlayer;
                playController.onAdShown();
                return true;
            }
        }
        return false;
    }

    /**
     * Expects videoPlayer to be set. The speed is applied only when an underlying player exists.
     */
    public void setPlaybackSpeed(float speed) {
        if (this.videoPlayer.getVideoPlayer() != null) {
            this.videoPlayer.getVideoPlayer().setSpeed(speed);
        }
    }
}
