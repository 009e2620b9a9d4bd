// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.player.VideoPlayController: the reward video's
// player controller, a BaseVideoController (so a VideoControl). The SDK's media engine is not here (getMediaPlayer stays
// none), so it keeps the player state the reward page sets and reads: the loaded play request, idle/ready/playing/paused,
// the loop count, the seek offset, the mode, mute, and the play parameters, which the base's reports carry (getPlayParams).
// Ready means a loaded preview clip plays, the one case where the page reads the clip's length (for review).
// The furthest position is the base's maxPosition; the page's "audio off" (isPlayableNow) is the base's audio switch off.
// Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.player;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.MediaController;
import com.bykv.vk.openvk.component.video.api.model.PreviewInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.video.playback.BaseVideoController;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayController extends BaseVideoController {
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    private int state = STATE_IDLE;
    private int playCount;
    private long seekOffset;
    private int videoMode;
    private boolean muted;
    private Map<String, Object> playParams;
    private PlaybackCallback playbackCallback;

    public VideoPlayController() { }

    public VideoPlayController(Context context, AdInfo2 ad) {
        contextRef = new WeakReference<>(context);
        adInfo = ad;
    }

    @Override
    public boolean load(MediaController request) {
        if (request == null) return false;
        mediaManager = request;
        state = STATE_READY;
        return true;
    }

    @Override
    public void play() {
        if (mediaManager == null) return;
        setPaused(false);
        state = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (state != STATE_PLAYING) return;
        setPaused(true);
        state = STATE_PAUSED;
    }

    @Override
    public void stop() {
        state = mediaManager == null ? STATE_IDLE : STATE_READY;
    }

    @Override
    public void release() {
        mediaManager = null;
        playbackCallback = null;
        state = STATE_IDLE;
    }

    /** Plays the video again from its start: one more loop. */
    @Override
    public void replay() {
        playCount++;
        seekOffset = 0;
        setCurrentPosition(0);
        play();
    }

    @Override
    public void seekTo(long position) {
        seekOffset = position;
        setCurrentPosition(position);
    }

    @Override
    public int getState() { return state; }
    /** A loaded preview clip of the ad's video plays (the page counts its time from the clip's length). */
    @Override
    public boolean isReady() { return state != STATE_IDLE && VideoInfo.hasPreviewInfo(adInfo); }
    @Override
    public boolean isPlayable() { return mediaManager != null; }
    @Override
    public long getSeekOffset() { return seekOffset; }
    /** The ad's video repeats (its preview plays more than once). */
    @Override
    public boolean isLooping() {
        PreviewInfo preview = VideoInfo.getPreviewInfo(adInfo);
        return preview != null && preview.getRepeatCount() > 0;
    }
    @Override
    public void setMute(boolean mute) { muted = mute; }
    @Override
    public int getVideoMode() { return videoMode; }
    @Override
    public void setPlayerMode(int mode) { videoMode = mode; }

    @Override
    public void setPlayParams(Map<String, Object> params) {
        playParams = params == null ? null : new HashMap<>(params);
    }

    @Override
    public void updateParams(Map<String, Object> params) {
        if (params == null) return;
        if (playParams == null) playParams = new HashMap<>();
        playParams.putAll(params);
    }

    @Override
    public Map<String, Object> getPlayParams() { return playParams; }

    @Override
    public boolean isPlaying() { return state == STATE_PLAYING; }
    @Override
    public long getReportPosition() { return getCurrentPosition(); }
    @Override
    public boolean isPlayedFromStart() { return seekOffset == 0; }

    public int getCurrentPlayCount() { return playCount; }
    public boolean isPlayableNow() { return !isAudioEnabled(); }
    /** Lets go of the loaded video. */
    public void releaseBuffer() { mediaManager = null; }
    public long getMaxProgress() { return maxPosition; }
    public void setPlaybackCallback(PlaybackCallback callback) { playbackCallback = callback; }
    /** The page is shown again: the video goes on. */
    public void onAdShown() { play(); }

    public static class PlaybackCallback {
        public PlaybackCallback() { }
    }
}
