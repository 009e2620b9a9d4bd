package com.bytedance.sdk.openadsdk.core.component.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.events.VideoPlaybackController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward video's player on the page: its countdown starts at the video's length and follows the furthest play. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoPlaybackTest {
    @Test
    public void theCountdownFollowsTheFurthestPlayedPosition() {
        MediaConfig video = new MediaConfig();
        video.setDuration(30);
        VideoInfo info = new VideoInfo();
        info.setPrimaryModel(video);
        AdInfo2 ad = new AdInfo2();
        ad.setVideoInfo(info);
        TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();

        VideoPlaybackController playback = new VideoPlaybackController(activity);
        playback.setMaterial(ad);
        playback.initPlayer(new FrameLayout(activity), "slot-1", false);
        assertTrue(playback.hasVideoPlayer());
        assertEquals(30, playback.getCountdown());

        // The player reaches 12 s: 18 s are left.
        playback.getPlayer().setCurrentPosition(12_000);
        playback.setPlayTime(12_000);
        assertEquals(18, playback.getCountdown());

        // Seeking back does not give time back.
        playback.seekTo(5_000, false);
        playback.setPlayTime(5_000);
        assertEquals(18, playback.getCountdown());
        assertEquals(5_000, playback.getStartPosition());
    }
}
