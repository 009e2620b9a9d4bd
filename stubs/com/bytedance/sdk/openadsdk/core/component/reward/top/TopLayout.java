// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayout {
    public TopLayout() { }
    public void setShowSound(boolean a0) { }
    public void setDislikeLeft(boolean a0) { }
    public void setSoundMute(boolean a0) { }
    public void setShowDislike(boolean a0) { }
    public void setShowAgain(boolean a0) { }
    public void setShowBack(boolean a0) { }
    public boolean getSkipOrCloseVisible() { return false; }
    public void pause() { }
    public android.view.View getCloseButton() { return null; }
    public void show() { }
    public void setVisible(boolean a0) { }
    public void updateInfo(boolean a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) { }
    public void refresh() { }
    public void setListener(com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener a0) { }
    public void setPlayAgainEntranceText(java.lang.String a0) { }
}
