/*
 * Acts as the base playback controller between a render view and a video player. It tracks surface
 * availability, position, fullscreen, audio and prepared state, and pushes surface and setting
 * changes to the player. Work that needs a drawable surface goes through runWhenReady; until a
 * surface exists it waits in pendingTasks, and the surface callbacks or tryPlay later flush it on
 * a thread-pool handler unless paused. Reporting methods fill a PlayStats builder with position,
 * duration and player metric, and record each report kind as a bit in playFlags, which the error
 * reports later read to describe how far playback got.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import stringguard.runtime.decode.primary.StringDecoder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.stringguard.runtime.decode.AltStringDecoder;
import com.bykv.vk.openvk.component.video.api.media.MediaConfig;
import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bykv.vk.openvk.component.video.api.controller.RenderSurface;
import com.bykv.vk.openvk.component.video.api.control.VideoControl;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bykv.vk.openvk.component.video.api.state.RenderState;
import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DisplayPolicy;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoCallback;
import com.bytedance.sdk.openadsdk.format.AdFormatChecker;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.bytedance.sdk.openadsdk.media.MediaCache;
import com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView;
import com.bytedance.sdk.openadsdk.stats.report.PlayStats;
import com.bytedance.sdk.openadsdk.stats.counter.PlayState;
import com.bytedance.sdk.openadsdk.stats.counter.VideoReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseVideoController implements VideoControl, MessageHandler.ThreadCallback, ProcessState.Callback2, NativeVideoCallback {
    /**
     * Bound to the main looper with this class as callback; handleMsg ignores messages, so the
     * handler is used here only for posting runnables.
     */
    public final MessageHandler mainHandler = new MessageHandler(Looper.getMainLooper(), this);

    /**
     * Last result of computeSeekPosition, returned again when the play-mode-2 cap applies.
     */
    private long cachedPosition;
    /**
     * Created lazily by enqueuePending, so it stays null until the first task is deferred.
     */
    public List<Runnable> pendingTasks;
    public NativeVideoController videoController;
    public ProgressListener progressListener;
    public long currentPosition = 0L;
    /**
     * Highest position ever passed to setCurrentPosition; it never decreases.
     */
    public long maxPosition = 0L;
    public long lastPosition;
    /**
     * True between a surface created or available callback and the matching destroyed callback;
     * gates runWhenReady and tryPlay.
     */
    public boolean surfaceReady = false;
    public SurfaceTexture surfaceTexture;
    public SurfaceHolder surfaceHolder;
    public boolean audioEnabled = true;
    public long bufferPosition = 0L;
    public boolean cacheEnabled = false;
    public VideoPlayer mediaPlayer;
    public MediaController mediaManager;
    public boolean playbackCompleted = false;
    public boolean fullscreen = false;
    /**
     * Set by computePlayedDuration in milliseconds; once positive, hasDuration turns true and
     * reported positions are shifted by it.
     */
    private long mediaDuration;
    /**
     * Volatile so a pause set on one thread is seen by runPendingIfReady on another.
     */
    public volatile boolean paused = false;
    public boolean prepared = false;
    public boolean feedbackShown = false;
    /**
     * Bit set of reports already sent: 1 after prepareMedia, 2 play start, 4 progress, 8 interval,
     * 256 once a status report has gone out.
     */
    public PlayState playFlags = new PlayState();
    public WeakReference<Context> contextRef;
    public AdInfo2 adInfo;
    /**
     * Can be queued through runWhenReady; it logs surface readiness and hands the actual start to
     * postStartPlayback.
     */
    public Runnable startPlaybackRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 144), AltStringDecoder.decode(new byte[]{}, 52), Boolean.valueOf(surfaceReady));
            postStartPlayback();
        }
    };

    /**
     * Sends a play-start report carrying the given state value; reportPlayback also sets flag 2,
     * which later changes the step value in progress and status reports.
     */
    public void reportPlayState(boolean params) {
        PlayStats.Builder stats = new PlayStats.Builder();
        stats.setStateFlag(true);
        stats.setStateValue(params);
        MediaController manager = VideoReporter.getPlayer(videoController);
        if (manager != null) {
            // The reporter's media controller may be absent, in which case the play params are not
            // attached but the report still goes out.
            manager.putExtra(AltStringDecoder.decode(new byte[]{}, 65), getPlayParams());
        }
        reportPlayback(videoController, stats);
    }

    public long getMediaDuration() {
        return mediaDuration;
    }

    /**
     * Succeeds when the view is attached and a surface is ready, or when either ad checker accepts
     * adInfo; it then clears paused and flushes queued tasks. Otherwise it reports an error event
     * and returns false without running anything.
     */
    public boolean tryPlay() {
        if (videoController.isViewAttached() && surfaceReady || AdTypeChecker.check(adInfo) || AdFormatChecker.check(adInfo)) {
            setPaused(false);
            runPendingIfReady();
            return true;
        } else {
            reportEvent(StringDecoder.decode(new byte[]{}, 170));
            return false;
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Only an SSRenderTextureView or UpieVideoView counts; any other render view, or no
     * controller, makes refreshSurface bind the holder instead.
     */
    private boolean usesTextureView() {
        NativeVideoController vc = videoController;
        if (vc == null) return false;
        RenderView renderView = vc.getRenderView();
        return renderView instanceof SSRenderTextureView || renderView instanceof UpieVideoView;
    }

    public void refreshSurface() {
        if (mediaPlayer == null) return;
        if (usesTextureView()) {
            // Rebinding only when the stored surface differs from the player's avoids resetting a
            // surface the player already uses.
            if (surfaceTexture != null && surfaceTexture != mediaPlayer.getSurfaceTexture()) {
                mediaPlayer.setSurfaceTexture(surfaceTexture);
            }
        } else if (surfaceHolder != null && surfaceHolder != mediaPlayer.getSurfaceHolder()) {
            mediaPlayer.setSurfaceHolder(surfaceHolder);
        }
    }

    public boolean hasDuration() {
        return mediaDuration > 0;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getVideoDuration() {
        VideoPlayer player = mediaPlayer;
        return player == null ? 0 : player.getDuration();
    }

    public NativeVideoController getVideoController() {
        return videoController;
    }

    /**
     * Posting to the front of the main queue makes the start run ahead of other waiting messages;
     * mediaPlayer is read again inside the runnable, so a player cleared meanwhile is skipped.
     */
    public void postStartPlayback() {
        mainHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, 98), AltStringDecoder.decode(new byte[]{}, 28), Boolean.valueOf(surfaceReady));
                    mediaPlayer.start();
                }
            }
        });
    }

    private void runPendingTasks() {
        // Iterating a copy lets tasks enqueue more work without a ConcurrentModificationException;
        // the clear that follows also drops anything added while the copy ran.
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        for (Runnable task : tasks) {
            task.run();
        }
        pendingTasks.clear();
    }

    public static void flushPending(BaseVideoController controller) {
        controller.runPendingTasks();
    }

    /**
     * Does nothing when no tasks are queued or playback is paused; otherwise the flush is posted
     * to the thread-pool handler, so tasks never run on the calling thread here.
     */
    public void runPendingIfReady() {
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 86));
        if (pendingTasks != null && !pendingTasks.isEmpty()) {
            if (paused) return;
            LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 133));
            ThreadPool.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    BaseVideoController.flushPending(BaseVideoController.this);
                }
            });
        }
    }

    @Override
    public VideoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Returns 0 unless a manager with config exists, the playback status is 6, 8 or 9, the ad type
     * is 7 or 8 and DisplayPolicy rejects the ad.
     */
    public long computePlayedDuration(MediaController manager) {
        long result = 0L;
        if (manager == null) return 0;
        MediaConfig params = manager.getConfig();
        if (params == null) return 0;

        int playbackStatus = adInfo.getPlaybackStatus();
        if (adInfo != null) {
            int sceneType = AdSdkUtils.getAdType(adInfo);
            if (!isValidStatus(playbackStatus)) return 0;
            if (sceneType != 7 && sceneType != 8) return 0;
            if (DisplayPolicy.isEligible(adInfo)) return 0;
        }

        double threshold = params.getThreshold();
        // Example: threshold 2.5 with max 5, requiredSize 1000 and 1200 cached gives 2500 ms,
        // which is also stored as mediaDuration.
        if (threshold >= 0 && threshold < params.getMaxThreshold()) {
            long cacheSize = MediaCache.getCache(adInfo.getPlayType()).getCachedSize(manager);
            int requiredSize = params.getRequiredSize();
            // A requiredSize of zero or less never qualifies, so the result stays 0.
            if (requiredSize > 0 && cacheSize >= requiredSize) {
                result = (long) (threshold * 1000.0);
                mediaDuration = result;
            }
        }
        return result;
    }

    /**
     * Sends an interval report through reportStateChange, which marks flag 8.
     */
    public void reportResume() {
        PlayStats.Builder stats = new PlayStats.Builder();
        long duration = getVideoDuration();
        // adjustPosition returns the raw position unless a skipped duration has been recorded.
        stats.setCurrentPosition(adjustPosition(duration));
        stats.setTotalDuration(duration);
        stats.setPlayerMetric(getPlayerMetric());
        MediaController manager = VideoReporter.getPlayer(videoController);
        if (manager != null) {
            manager.putExtra(AltStringDecoder.decode(new byte[]{}, 246), getPlayParams());
        }
        reportStateChange(getVideoController(), stats);
    }

    /**
     * Gives 3 when a skipped duration exists or DisplayPolicy accepts the ad, else 0.
     */
    public int getPlayFlagMode() {
        int mode = DisplayPolicy.isEligible(adInfo) ? 3 : 0;
        return hasDuration() ? 3 : mode;
    }

    @Override
    public long getPlayerMetric() {
        return getMediaPlayer() == null ? 0 : getMediaPlayer().getPlayerMetric();
    }

    public boolean hasContext() {
        return contextRef != null && contextRef.get() != null;
    }

    @Override
    public boolean isPlaybackCompleted() {
        return playbackCompleted;
    }

    @Override
    public void setLastPosition(long playbackTime) {
        lastPosition = playbackTime;
    }

    /**
     * Snapshot for cross-process state: timestamp is the current position, cached mirrors prepared
     * and finished mirrors fullscreen.
     */
    @Override
    public ProcessState getProcessState() {
        ProcessState state = new ProcessState();
        state.timestamp = currentPosition;
        state.cached = isPrepared();
        state.finished = isFullscreen();
        state.playing = isPlaying();
        return state;
    }

    @Override
    public void setCurrentPosition(long durationMs) {
        currentPosition = durationMs;
        long max = maxPosition;
        maxPosition = max > durationMs ? max : durationMs;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFeedbackShown(boolean shown) {
        feedbackShown = shown;
    }

    @Override
    public RenderSurface getRenderSurface() {
        return getVideoController();
    }

    /**
     * Like reportResume but adds the report position and sends a play-end report; no playFlags bit
     * is set.
     */
    public void reportComplete() {
        PlayStats.Builder stats = new PlayStats.Builder();
        long duration = getVideoDuration();
        stats.setCurrentPosition(adjustPosition(duration));
        stats.setTotalDuration(duration);
        stats.setPlayerMetric(getPlayerMetric());
        stats.setReportPosition(getReportPosition());
        MediaController manager = VideoReporter.getPlayer(videoController);
        if (manager != null) {
            manager.putExtra(AltStringDecoder.decode(new byte[]{}, 188), getPlayParams());
        }
        VideoReporter.reportPlayEnd(videoController, stats);
    }

    /**
     * Requires a media manager; flag 1 set here makes reportErrors send its code report and skip
     * the JSON detail report.
     */
    public void prepareMedia() {
        if (mediaManager == null) return;
        playFlags.addFlag(1);
        mediaManager.putExtra(StringDecoder.decode(new byte[]{}, 241), getPlayParams());
        VideoReporter.startVideoSession(adInfo, videoController, mediaManager, true);
    }

    public void setVolume(int volume) {
        VideoPlayer player = mediaPlayer;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * A null task or missing adInfo is dropped silently; a ready surface or an accepting ad
     * checker runs the task at once on the caller's thread, otherwise it waits in pendingTasks.
     */
    public void runWhenReady(Runnable task) {
        if (task == null || adInfo == null) return;
        if ((!videoController.isViewAttached() || !surfaceReady) &&
            !AdTypeChecker.check(adInfo) &&
            !AdFormatChecker.check(adInfo)) {
            enqueuePending(task);
        } else {
            task.run();
        }
    }

    public void enqueuePending(Runnable task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    /**
     * Clears readiness and the stored holder and tells the player its surface is gone; tasks from
     * runWhenReady queue again until a new surface arrives.
     */
    @Override
    public void onSurfaceDestroyed(RenderSurface renderView, SurfaceHolder holder) {
        surfaceReady = false;
        surfaceHolder = null;
        VideoPlayer player = mediaPlayer;
        if (player != null) {
            player.setSurfaceAvailable(false);
        }
    }

    @Override
    public void onSurfaceCreated(RenderSurface renderView, SurfaceHolder holder) {
        surfaceReady = true;
        surfaceHolder = holder;
        VideoPlayer player = mediaPlayer;
        if (player == null) return;
        if (player != null) {
            player.setSurfaceHolder(holder);
        }
        LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 97), AltStringDecoder.decode(new byte[]{}, 63));
        runPendingIfReady();
    }

    @Override
    public void onSurfaceTextureDestroyed(RenderSurface renderView, SurfaceTexture texture) {
        surfaceReady = false;
        LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 60), AltStringDecoder.decode(new byte[]{}, 16));
        VideoPlayer player = mediaPlayer;
        if (player != null) {
            player.setSurfaceAvailable(false);
        }
        surfaceTexture = null;
        runPendingIfReady();
    }

    @Override
    public boolean isExternalPlayback() {
        return false;
    }

    @Override
    public boolean supportsCustomRender() {
        return false;
    }

    @Override
    public void setBufferPosition(long position) {
        bufferPosition = position;
    }

    @Override
    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    @Override
    public void onSurfaceTextureAvailable(RenderSurface renderView, SurfaceTexture texture) {
        surfaceReady = true;
        surfaceTexture = texture;
        VideoPlayer player = mediaPlayer;
        if (player != null) {
            player.setSurfaceTexture(texture);
            mediaPlayer.setSurfaceAvailable(surfaceReady);
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 6), AltStringDecoder.decode(new byte[]{}, 82));
        runPendingIfReady();
    }

    /**
     * With audio off the code is multiplied by 10, so 3 becomes 30. Both branches go through
     * reportStatus, whose flag-256 guard lets only the first status report per controller out.
     */
    public void reportErrors(int errorCode) {
        if (playFlags.matchesFlag(1)) {
            String msg = AltStringDecoder.decode(new byte[]{}, 20);
            reportStatus(-900001, audioEnabled ? errorCode : 10 * errorCode, msg, null);
        }
        JSONArray reportData = new JSONArray();
        // One entry is built per event code; buildEventJson returns null when no status flag is
        // set, so the array may be empty.
        if (!playFlags.hasFlag(1)) {
            String type = AdSdkUtils.getTypeName(adInfo);
            JSONObject data;
            if ((data = buildEventJson(4, type)) != null) reportData.put(data);
            if ((data = buildEventJson(2, type)) != null) reportData.put(data);
            if ((data = buildEventJson(8, type)) != null) reportData.put(data);
            if ((data = buildEventJson(32, type)) != null) reportData.put(data);
            if ((data = buildEventJson(64, type)) != null) reportData.put(data);
            if ((data = buildEventJson(128, type)) != null) reportData.put(data);
            reportStatus(-900002, -701, AltStringDecoder.decode(new byte[]{}, 192), reportData);
        }
    }

    @Override
    public void handleMsg(Message msg) {}

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        VideoPlayer player = mediaPlayer;
        if (player != null) {
            player.setFullscreen(fullscreen);
        }
    }

    @Override
    public boolean isInterruptible() {
        return false;
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
        NativeVideoController vc = videoController;
        if (vc != null) {
            vc.setAudioEnabled(enabled);
        }
    }

    /**
     * Raw current position unless a skipped duration exists, in which case computeSeekPosition
     * shifts it.
     */
    private long adjustPosition(long value) {
        long current = getCurrentPosition();
        if (hasDuration()) {
            return computeSeekPosition(current, value);
        }
        return current;
    }

    // Shifts the position by the skipped media duration, capping long videos in play mode 2
    public long computeSeekPosition(long current, long position) {
        // Example: skipped 2000, current 5000, total 30000 with play mode not 2 gives 3000. When
        // playback started from the start and current is 1000, the difference is negative, so
        // total is added: -1000 + 30000 = 29000.
        long audioFlags = getMediaDuration();

        if (!isPlayedFromStart()) {
            if (current == audioFlags) return 0;
            if (current - audioFlags < 0 || current == 0) return 0;
        }

        if (adInfo == null) return current;

        long minDuration = 60000;
        if (adInfo.getPlayMode() == 2 && position > minDuration) {
            // In play mode 2 with total 90000 the window is 60000; when cacheEnabled and current
            // has moved at least 30000 past cachedPosition, the cached value is returned
            // unchanged.
            if (cacheEnabled && current - cachedPosition >= position - minDuration) {
                return cachedPosition;
            }
        } else {
            minDuration = position;
        }

        return cachedPosition = (long) (current - audioFlags + (current - audioFlags > 0 ? 0 : minDuration));
    }

    /**
     * The error text goes into a one-field JSON object; a JSONException from putOpt is ignored and
     * the event is still sent.
     */
    public void reportEvent(String error) {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(AltStringDecoder.decode(new byte[]{}, 154), error);
        } catch (JSONException ignored) {}
        AdEventReporter.getInstance().reportErrorDetail(AltStringDecoder.decode(new byte[]{}, 212), obj, null);
    }

    /**
     * Sends a progress report with optional extra params; flag 4 is set and step is 1 when no play
     * start has been reported yet.
     */
    public void reportWithParams(Map<String, Object> params) {
        PlayStats.Builder stats = new PlayStats.Builder();
        long duration = getVideoDuration();
        stats.setCurrentPosition(adjustPosition(duration));
        stats.setTotalDuration(duration);
        stats.setPlayerMetric(getPlayerMetric());
        MediaController manager = VideoReporter.getPlayer(videoController);
        if (manager != null) {
            manager.putExtra(StringDecoder.decode(new byte[]{}, 61), getPlayParams());
        }
        if (params != null) {
            stats.setExtraParams(params);
        }
        reportPlayProgress(videoController, stats);
    }

    /**
     * Does nothing without a context reference; the flag-256 guard means only the first call per
     * controller reaches reportPlayDetail, with step 1 if play start was never reported.
     */
    public void reportStatus(int category, int result, String desc, JSONArray extra) {
        if (contextRef == null) return;

        PlayStats.Builder stats = new PlayStats.Builder();
        stats.setPlayerMetric(getPlayerMetric());
        long duration = getVideoDuration();
        stats.setTotalDuration(duration);
        stats.setCurrentPosition(adjustPosition(duration));
        stats.setErrorCode(category);
        stats.setErrorExtra(result);
        stats.setErrorDetails(extra);

        if (!playFlags.hasFlag(256)) {
            playFlags.addFlag(256);
            int step = (!playFlags.hasFlag(2)) ? 1 : 0;
            VideoReporter.reportPlayDetail(getVideoController(), stats, desc, step, playFlags.hasFlag(128));
        }
    }

    /**
     * Status comes from the first flag set in the order 128, 8, 4, 2, 64, 32, so every entry in
     * one call shares it and only the getFlagInfo value differs per event code; any exception
     * yields null.
     */
    private JSONObject buildEventJson(int eventCode, String type) {
        try {
            String status;
            if (playFlags.hasFlag(128)) {
                status = StringDecoder.decode(new byte[]{}, 186);
            } else if (playFlags.hasFlag(8)) {
                status = StringDecoder.decode(new byte[]{}, 5);
            } else if (playFlags.hasFlag(4)) {
                status = StringDecoder.decode(new byte[]{}, 58);
            } else if (playFlags.hasFlag(2)) {
                status = AltStringDecoder.decode(new byte[]{}, 67);
            } else if (playFlags.hasFlag(64)) {
                status = AltStringDecoder.decode(new byte[]{}, 122);
            } else if (playFlags.hasFlag(32)) {
                status = AltStringDecoder.decode(new byte[]{}, 154);
            } else {
                status = null;
            }

            if (!TextUtils.isEmpty(status)) {
                JSONObject obj = new JSONObject();
                obj.putOpt(StringDecoder.decode(new byte[]{}, 56), type);
                obj.putOpt(AltStringDecoder.decode(new byte[]{}, 235), status);
                obj.putOpt(StringDecoder.decode(new byte[]{}, 204), playFlags.getFlagInfo(eventCode));
                return obj;
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Marks flag 8 and reports through getVideoController(); the RenderState argument is not read.
     */
    public void reportStateChange(RenderState videoController, PlayStats.Builder stats) {
        playFlags.addFlag(8);
        VideoReporter.reportPlayInterval(getVideoController(), stats);
    }

    public void reportPlayback(RenderState videoController, PlayStats.Builder stats) {
        playFlags.addFlag(2);
        VideoReporter.reportPlayStart(videoController, stats);
    }

    /**
     * Step is 1 only while flag 2 is unset; the report uses the field's controller, not the
     * argument.
     */
    public void reportPlayProgress(RenderState videoController, PlayStats.Builder stats) {
        playFlags.addFlag(4);
        int step = (!playFlags.hasFlag(2)) ? 1 : 0;
        VideoReporter.reportPlayCount(this.videoController, stats, step);
    }

    /**
     * Receives the current position together with the highest position reached.
     */
    public interface ProgressListener {
        void onProgressUpdate(long position, long maxPosition);
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public boolean canSeek() {
        return true;
    }

    /**
     * Only statuses 6, 8 and 9 let computePlayedDuration continue.
     */
    public boolean isValidStatus(int type) {
        return type == 6 || type == 8 || type == 9;
    }

    /**
     * Null here, so putExtra calls get null unless a subclass supplies params.
     */
    public Map<String, Object> getPlayParams() {
        return null;
    }
}
