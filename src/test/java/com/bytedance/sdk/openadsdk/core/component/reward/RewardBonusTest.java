package com.bytedance.sdk.openadsdk.core.component.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.RewardPresenter;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.RewardPresenterImpl;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bonus reward presenter: asking for another reward ad, and what the page shows meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class RewardBonusTest {
    @Test
    public void aFailedBonusRequestHidesTheSpinnerAndMayBeAskedAgain() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final List<Object[]> views = new ArrayList<>();
        RewardPresenterImpl presenter = new RewardPresenterImpl(new RewardPresenter.RewardHost() {
            public Activity getActivity() { return activity; }
            public AdInfo2 getAd() { return new AdInfo2(); }
            public String getCodeId() { return "slot-1"; }
            public void updateRewardState(boolean canRetry, String rewardName, String rewardTitle) { }
            public void updateView(int visibility, View view) { views.add(new Object[]{visibility, view}); }
            public void showLoading() { }
            public void onAdReady() { }
            public void close() { }
        });

        // Play again: a spinner shows while the next ad is asked for; no server answers, so it hides again.
        assertTrue(presenter.handleAction(1));
        assertEquals(2, views.size());
        assertEquals(View.VISIBLE, views.get(0)[0]);
        assertTrue(views.get(0)[1] instanceof ProgressBar);
        assertEquals(View.GONE, views.get(1)[0]);
        assertNull(views.get(1)[1]);
        assertFalse(presenter.isRewardGranted());

        // The failed request does not leave the presenter loading.
        assertTrue(presenter.handleAction(3));
        assertEquals(4, views.size());
    }
}
