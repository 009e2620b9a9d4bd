// Stand-in for the bundled ad SDK type com.bykv.vk.openvk.component.video.api.control.VideoControl: the video player
// controller as the reward page drives it. The built BaseVideoController implements it, so its SurfaceCallback members
// (position, duration, media player, render surface) answer here too: the page's player is getMediaPlayer, its play time
// the video's duration (the page reads it as that), completed is isPlaybackCompleted. The other members are the SDK
// player's (not in the tree): core.video.player.VideoPlayController holds them as plain player state.
package com.bykv.vk.openvk.component.video.api.control;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.controller.SurfaceCallback;
import com.bykv.vk.openvk.component.video.api.model.MediaController;

import java.util.Map;

public interface VideoControl extends SurfaceCallback {
    default VideoPlayer getVideoPlayer() { return getMediaPlayer(); }
    default long getPlayTime() { return getVideoDuration(); }
    default boolean isCompleted() { return isPlaybackCompleted(); }
    boolean load(MediaController request);
    void play();
    void pause();
    void stop();
    void release();
    void replay();
    void seekTo(long position);
    int getState();
    void setMute(boolean mute);
    boolean isReady();
    long getSeekOffset();
    boolean isLooping();
    boolean isPlayable();
    int getVideoMode();
    void setPlayerMode(int mode);
    void setPlayParams(Map<String, Object> params);
    void updateParams(Map<String, Object> params);
}
