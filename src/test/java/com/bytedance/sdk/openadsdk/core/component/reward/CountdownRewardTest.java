package com.bytedance.sdk.openadsdk.core.component.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.CountdownRewardController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The countdown reward page's own countdown: what it shows and when the reward lets the viewer skip. */
@RunWith(RobolectricTestRunner.class)
public class CountdownRewardTest {
    @Test
    public void countdownIsCappedAndFollowsThePlayedTime() {
        TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        CountdownRewardController page = new CountdownRewardController(activity, new AdInfo2());
        page.initCountdown();

        // An ad that asks for 60 s: the countdown shows at most 27 s, less what has played.
        page.rewardDuration = 60;
        assertEquals(27, page.getRemainingRewardTime(false));
        page.videoController.positionMillis = 20_000;
        assertEquals(7, page.getRemainingRewardTime(false));
        page.videoController.positionMillis = 40_000;
        assertEquals(0, page.getRemainingRewardTime(false));

        // The reward is the ad's percentage of that time (none set here), so the page may be skipped at once.
        assertEquals(0, page.getRemainingReward());
        assertTrue(page.canSkip());

        // With no reward time the countdown is over.
        page.rewardDuration = 0;
        assertEquals(0, page.getRemainingRewardTime(false));
    }
}
