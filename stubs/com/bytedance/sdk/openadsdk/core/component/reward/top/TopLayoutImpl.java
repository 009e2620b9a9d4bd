// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl: the reward
// page's top bar, a plain frame with the countdown text and the skip/close button (the SDK's sound, dislike and again
// buttons are kept as states). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class TopLayoutImpl extends FrameLayout implements TopLayout {
    public final TextView countdownView;
    public final TextView skipView;
    public AdInfo2 adInfo;
    public TopLayoutListener listener;
    public boolean showSound;
    public boolean soundMute;
    public boolean showDislike;
    public boolean dislikeLeft;
    public boolean showAgain;
    public boolean showBack;
    public boolean paused;
    public String playAgainText;

    public TopLayoutImpl(Context context) {
        super(context);
        countdownView = new TextView(context);
        skipView = new TextView(context);
        skipView.setVisibility(View.GONE);
        addView(countdownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(skipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
    public TopLayoutImpl init(AdInfo2 adInfo) {
        this.adInfo = adInfo;
        return this;
    }
    @Override public void setShowSound(boolean show) { showSound = show; }
    @Override public void setDislikeLeft(boolean left) { dislikeLeft = left; }
    @Override public void setSoundMute(boolean mute) { soundMute = mute; }
    @Override public void setShowDislike(boolean show) { showDislike = show; }
    @Override public void setShowAgain(boolean show) { showAgain = show; }
    @Override public void setShowBack(boolean show) { showBack = show; }
    @Override public boolean getSkipOrCloseVisible() { return skipView.getVisibility() == View.VISIBLE; }
    @Override public void pause() { paused = true; }
    @Override public View getCloseButton() { return skipView; }
    @Override public void show() { setVisibility(View.VISIBLE); }
    @Override public void setVisible(boolean visible) { setVisibility(visible ? View.VISIBLE : View.GONE); }
    @Override
    public void updateInfo(boolean rewardShown, String countdownText, String skipText, boolean skipVisible, boolean skipEnabled) {
        countdownView.setText(countdownText);
        if (skipText != null) skipView.setText(skipText);
        skipView.setVisibility(skipVisible ? View.VISIBLE : View.GONE);
        skipView.setEnabled(skipEnabled);
    }
    @Override public void refresh() { invalidate(); }
    @Override public void setListener(TopLayoutListener listener) { this.listener = listener; }
    @Override public void setPlayAgainEntranceText(String text) { playAgainText = text; }
}
