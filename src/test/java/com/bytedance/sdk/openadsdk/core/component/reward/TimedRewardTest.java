package com.bytedance.sdk.openadsdk.core.component.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.TimedRewardPresenter;
import com.bytedance.sdk.openadsdk.core.report.InteractionSession;
import com.bytedance.sdk.openadsdk.core.report.component.playback.PlaybackAdReport;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.shield.strings.codec.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The timed reward page: the playable page's result counts the reward down until it is given, once. */
@RunWith(RobolectricTestRunner.class)
public class TimedRewardTest {
    @Test
    public void playableResultCountsDownThenGivesTheRewardOnce() {
        TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        AdInfo2 ad = new AdInfo2();
        TimedRewardPresenter page = new TimedRewardPresenter(activity, ad);
        page.videoController.durationMillis = 30_000;
        page.videoController.positionMillis = 10_000;
        page.cardLayout.showing = true;
        page.endCardSession = new InteractionSession(activity, ad, null, 7);
        PlaybackAdReport report = page.endCardSession.getComponent(PlaybackAdReport.class);
        report.updateProgress(9);
        String remainingKey = StringDecoder.decode(new byte[]{}, 173);

        // 5 s still to play on the playable page: 20 s left less those 5; the end card page is told.
        page.onActivityResult(1, 0, new Intent().putExtra(remainingKey, 5L));
        assertEquals(15, activity.rewardCountdown);
        assertEquals(1, page.cardLayout.messages.size());
        assertEquals(9, report.remainingSeconds);

        // Nothing left: the reward is given and the click session's progress ends at 0.
        page.onActivityResult(1, 0, new Intent().putExtra(remainingKey, 0L));
        assertEquals(20, activity.rewardCountdown);
        assertEquals(2, page.cardLayout.messages.size());
        assertEquals(0, report.remainingSeconds);
        assertTrue(page.isRewardBlocked());

        // Later results change nothing.
        page.onActivityResult(1, 0, new Intent().putExtra(remainingKey, 3L));
        assertEquals(20, activity.rewardCountdown);
        assertEquals(2, page.cardLayout.messages.size());
    }
}
