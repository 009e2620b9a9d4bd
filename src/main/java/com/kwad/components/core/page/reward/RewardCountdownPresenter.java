/*
 * Shows a minute:second countdown on the reward landing page. When it runs out, it swaps the
 * countdown for a decoded message and asks the registered RewardComponent to notify reward
 * verification. onCreate finds the tip views, onBind registers an activity lifecycle listener and
 * loads the countdown length from AppConfigManager before starting the ticks, and onUnbind undoes
 * both. The ticking Runnable and the lifecycle listener share the isPaused flag, so ticks only
 * advance while the activity is resumed.
 */
package com.kwad.components.core.page.reward;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.feature.RewardComponent;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.guard.runtime.StringDecoder;

import textprotect.codec.support.internal.impl.TextDecoder;

public final class RewardCountdownPresenter extends BasePageComponent {
    private TextView colonText;
    private TextView descText;
    private boolean isPaused = false;
    private boolean isVerifyNotified = false;
    private TextView minuteText;
    private int remainSeconds;
    private LinearLayout rewardTipLayout;
    private TextView secondText;
    /**
     * Self-reposting tick on the UI thread. While paused it re-polls every 500 ms without touching
     * remainSeconds. Otherwise it redraws and reposts every 1000 ms until the count reaches zero,
     * and then it stops posting.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public final void run() {
            if (RewardCountdownPresenter.this.isPaused) {
                ThreadUtils.runOnUiThreadDelay(this, 500L);
                return;
            }
            // Finished state: the time fields are hidden and no repost happens, so this is the
            // last tick. The decrement below still runs once more but is never displayed.
            if (RewardCountdownPresenter.this.remainSeconds <= 0) {
                RewardCountdownPresenter.this.descText.setText(
                        StringDecoder.decode(new byte[]{}, 89));
                RewardCountdownPresenter.this.minuteText.setVisibility(8);
                RewardCountdownPresenter.this.colonText.setVisibility(8);
                RewardCountdownPresenter.this.secondText.setVisibility(8);
                RewardComponent rewardComponent = ComponentsManager.get(RewardComponent.class);
                // Verification is only requested when a RewardComponent is registered with
                // ComponentsManager and isVerifyNotified is false.
                if (rewardComponent != null && !RewardCountdownPresenter.this.isVerifyNotified) {
                    rewardComponent.notifyRewardVerify();
                }
            } else {
                RewardCountdownPresenter.this.refreshTimeText();
                ThreadUtils.runOnUiThreadDelay(this, 1000L);
            }
            // The decrement comes after the redraw, so each tick shows the value from before it.
            // With remainSeconds 2, the bar reads 00:02 at bind, 00:02 at 1 s and 00:01 at 2 s,
            // and at 3 s it switches to the finished state.
            RewardCountdownPresenter.this.remainSeconds--;
        }
    };
    /**
     * Forwards the generic onPaused/onResumed callbacks to the Activity overloads, which flip
     * isPaused.
     */
    private final ActivityLifecycleListener activityListener = new ActivityLifecycleAdapter() {
        @Override
        public final void onPaused(Object obj) {
            onActivityPaused((Activity) obj);
        }

        @Override
        public final void onResumed(Object obj) {
            onActivityResumed((Activity) obj);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            RewardCountdownPresenter.this.isPaused = true;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            RewardCountdownPresenter.this.isPaused = false;
        }
    };

    private void refreshTimeText() {
        this.minuteText.setText(formatMinutes());
        this.secondText.setText(formatSeconds());
    }

    private void showCountdown() {
        this.rewardTipLayout.setVisibility(0);
        // If verification was already called for this ad template, the countdown is skipped
        // entirely and no tick is ever posted.
        if (this.mPageContext.mAdTemplate.mRewardVerifyCalled) {
            this.descText.setText(StringDecoder.decode(new byte[]{}, 236));
            this.minuteText.setVisibility(8);
            this.colonText.setVisibility(8);
            this.secondText.setVisibility(8);
            return;
        }
        refreshTimeText();
        ThreadUtils.runOnUiThreadDelay(this.countdownTask, 1000L);
    }

    /**
     * Integer division gives whole minutes. Values below 10 get a decoded prefix and 10 or more
     * print plainly; for example, 125 s gives 2 with the prefix.
     */
    private String formatMinutes() {
        int i = this.remainSeconds / 60;
        if (i >= 10) {
            return i + "";
        }
        return new StringBuilder(TextDecoder.decode(new byte[]{}, 72)).append(i).toString();
    }

    private String formatSeconds() {
        // Remainder after whole minutes: 125 s gives 5, which gets the prefix, and 130 s gives 10,
        // which is printed plainly.
        int i = this.remainSeconds % 60;
        if (i >= 10) {
            return i + "";
        }
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 201)).append(i).toString();
    }

    @Override
    public final void onBind() {
        super.onBind();
        ActivityLifecycleRegistry.getInstance();
        ActivityLifecycleRegistry.registerListener(this.activityListener);
        // The length is read on every bind, so a rebind restarts the countdown from the configured
        // value.
        this.remainSeconds = AppConfigManager.getRewardCountdownSeconds();
        showCountdown();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rewardTipLayout = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
        this.descText = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
        this.minuteText = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
        this.colonText = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
        this.secondText = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        ActivityLifecycleRegistry.getInstance();
        ActivityLifecycleRegistry.unregisterListener(this.activityListener);
        // Cancels a pending tick. Without this the Runnable would keep reposting itself and
        // touching the views after unbind.
        ThreadUtils.removeCallbacks(this.countdownTask);
    }
}
