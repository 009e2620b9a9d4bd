/*
 * Counts down the ad's reward-task threshold on the web landing page and mirrors the remaining
 * count into the RewardTaskManager singleton. When the count reaches zero, it marks the task
 * complete there and hides the task layout. onCreate finds the views, onBind reads the threshold
 * and publishes it before starting the ticks, and onUnbind cancels them. While the manager reports
 * its timer paused, the Runnable polls every 500 ms without counting down.
 */
package com.kwad.components.core.page.reward;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.rewardtask.RewardTaskManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.utils.ThreadUtils;

import textprotect.codec.support.internal.impl.TextDecoder;

public final class RewardTaskPresenter extends BasePageComponent {
    private int remainCount;
    private View taskLayout;
    private TextView taskText;
    private Runnable taskTask = new Runnable() {
        @Override
        public final void run() {
            if (RewardTaskManager.getInstance().isTimerPaused()) {
                ThreadUtils.runOnUiThreadDelay(this, 500L);
            } else if (RewardTaskPresenter.this.remainCount > 0) {
                TextView textView = RewardTaskPresenter.this.taskText;
                textView.setText(String.format(TextDecoder.decode(new byte[]{}, 79), Integer.valueOf(RewardTaskPresenter.this.remainCount)));
                RewardTaskPresenter.this.remainCount--;
                RewardTaskManager.getInstance().setRemainTime(RewardTaskPresenter.this.remainCount);
                ThreadUtils.runOnUiThreadDelay(this, 1000L);
            } else {
                RewardTaskPresenter.this.taskText.setText(TextDecoder.decode(new byte[]{}, 144));
                ThreadUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        RewardTaskPresenter.this.taskLayout.setVisibility(8);
                    }
                }, 500L);
                RewardTaskManager.getInstance().setTaskComplete(true);
            }
        }
    };

    private void showTask() {
        View view = this.taskLayout;
        // Without both views no tick is posted, so the manager keeps the remain time published in
        // onBind and is never marked complete.
        if (view == null || this.taskText == null) {
            return;
        }
        TextView textView = this.taskText;
        textView.setText(String.format(TextDecoder.decode(new byte[]{}, 24), Integer.valueOf(this.remainCount)));
        this.taskLayout.setVisibility(0);
        ThreadUtils.runOnUiThreadDelay(this.taskTask, 1000L);
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.remainCount = AdInfoHelper.getRewardTaskThresholdTime(AdTemplateHelper.getAdInfo(this.mPageContext.mAdTemplate));
        RewardTaskManager.getInstance().setRemainTime(this.remainCount);
        showTask();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.taskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        this.taskText = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        ThreadUtils.removeCallbacks(this.taskTask);
    }
}
