package com.bytedance.sdk.openadsdk.stats.counter;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bykv.vk.openvk.component.video.api.media.MediaConfig;
import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bykv.vk.openvk.component.video.api.state.RenderState;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.stats.report.PlayStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video ad's play session: started for its render state it has an id and its player; a counted play end reports and closes it. */
@RunWith(RobolectricTestRunner.class)
public class VideoReporterTest {
    @Test
    public void aPlaySessionIsOpenedAndClosedByItsEvents() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        RenderState state = new NativeVideoController();
        MediaController player = new MediaController("file:///video.mp4", 1024, 0, new MediaConfig());
        String noSession = VideoReporter.getSessionId(null);

        VideoReporter.startVideoSession(new AdInfo2(), state, player, false);
        assertSame(player, VideoReporter.getPlayer(state));
        assertNotEquals(noSession, VideoReporter.getSessionId(state));

        PlayStats.Builder stats = new PlayStats.Builder();
        stats.setCurrentPosition(4000);
        stats.setTotalDuration(15000);
        VideoReporter.reportPlayExtra(state, stats, null, 4);
        assertNull(VideoReporter.getPlayer(state));
    }
}
