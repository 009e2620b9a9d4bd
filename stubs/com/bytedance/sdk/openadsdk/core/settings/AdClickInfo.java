// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdClickInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdClickInfo {
    public AdClickInfo() { }
    public void setDeviceId(int a0) { }
    public void setToolType(int a0) { }
    public void setSource(int a0) { }
    public void setTouchX(int a0) { }
    public void setTouchY(int a0) { }
    public void setDownX(float a0) { }
    public void setDownY(float a0) { }
    public void setDownTime(long a0) { }
    public void setTouched(boolean a0) { }
    public void setUpX(float a0) { }
    public void setUpY(float a0) { }
    public void setUpTime(long a0) { }
    public void setEnabled(boolean a0) { }
    // The view and count values a video report reads from the click record: the SDK's click listener that fills them is
    // not in the tree, so they keep their defaults (no views, -1 counts, 0 durations, flags off).
    public android.view.View getFirstView() { return null; }
    public android.view.View getSecondView() { return null; }
    public int getRepeatCount() { return -1; }
    public int getFrameCount() { return -1; }
    public float getDurationValue() { return 0f; }
    public int getCount() { return -1; }
    public int getIndexValue() { return 0; }
    public boolean isEnabledValue() { return false; }
    public int getCountValue() { return -1; }
    public float getDurationMs() { return 0f; }
    public int getFrameValue() { return -1; }
    public boolean isEnabledFlag() { return false; }
    public int getClickAction() { return -1; }
    public int getFrameTotal() { return -1; }
    public boolean isEnabledFinal() { return false; }
    public boolean isTrackingEnabled() { return false; }
    // The values the reward page's click report reads (same defaults).
    public float getDuration() { return 0f; }
    public int getFrames() { return -1; }
    public float getWidth() { return 0f; }
    public String getImageSource() { return null; }
    public float getHeight() { return 0f; }
    public String getLabel() { return null; }
    public boolean isEnabled() { return false; }
}
