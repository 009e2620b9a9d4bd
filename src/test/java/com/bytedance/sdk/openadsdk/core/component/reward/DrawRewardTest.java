package com.bytedance.sdk.openadsdk.core.component.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.RewardPlayableController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The multi-video draw page: its timer counts the seconds its videos played, one a second, and gives the reward once. */
@RunWith(RobolectricTestRunner.class)
public class DrawRewardTest {
    @Test
    public void watchedSecondsAcrossVideosGiveTheRewardOnce() {
        TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        AdInfo2 ad = new AdInfo2();
        ad.setSubAdsJson("[{}]");
        RewardPlayableController page = new RewardPlayableController(activity, ad);
        page.initItems();
        // The page's videos have reported 12 s played; the reward takes 10 (the config's default).
        RewardPlayableController.setTotalWatched(page, 12);
        page.startProgressTimer();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(10, page.getPlayedSeconds());
        assertEquals(0, page.getRemainingTime());
        assertFalse(activity.rewardReached);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.rewardReached);

        // Given once; the count stops at what the videos played.
        activity.rewardReached = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.rewardReached);
        assertEquals(12, page.getPlayedSeconds());
        page.onDestroy();
    }
}
