// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout: the reward
// page's top bar (countdown text, skip/close, sound, dislike and again buttons). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public interface TopLayout {
    void setShowSound(boolean show);
    void setDislikeLeft(boolean left);
    void setSoundMute(boolean mute);
    void setShowDislike(boolean show);
    void setShowAgain(boolean show);
    void setShowBack(boolean show);
    boolean getSkipOrCloseVisible();
    void pause();
    android.view.View getCloseButton();
    void show();
    void setVisible(boolean visible);
    void updateInfo(boolean rewardShown, String countdownText, String skipText, boolean skipVisible, boolean skipEnabled);
    void refresh();
    void setListener(TopLayoutListener listener);
    void setPlayAgainEntranceText(String text);
}
