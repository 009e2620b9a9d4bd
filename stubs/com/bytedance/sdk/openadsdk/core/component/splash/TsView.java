// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.TsView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class TsView {
    public TsView() { }
    public void setSkipIconVisibility(int a0) { }
    public boolean getCountDownView() { return false; }
    public int getChildCount() { return 0; }
    public android.view.View getChildAt(int a0) { return null; }
    public void removeView(android.view.View a0) { }
    public void setSlideUpTouchListener(android.view.View.OnTouchListener a0) { }
    public android.view.ViewParent getParent() { return null; }
    public void removeAllViews() { }
    public void setVideoViewVisibility(int a0) { }
    public void setVoiceViewImageDrawable(android.graphics.drawable.Drawable a0) { }
    public <T> T setVoiceViewListener(android.view.View.OnClickListener a0) { return null; }
    public void setCountDownTime(int a0) { }
    public void setCountDownViewPosition(java.lang.Object a0) { }
    public void setAdlogoViewVisibility(int a0) { }
    public void addView(com.bytedance.sdk.openadsdk.core.EmptyView a0) { }
    public void setIsShowSuccess(boolean a0) { }
    public <T> T getDislikeView() { return null; }
    public <T> T setSkipListener(android.view.View.OnClickListener a0) { return null; }
    public void bindAdModel(java.lang.Object a0) { }
    public interface AttachListener {
    }
}
