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
    public <T> T getDuration() { return null; }
    public <T> T getFrames() { return null; }
    public <T> T getWidth() { return null; }
    public <T> T getImageSource() { return null; }
    public <T> T getCount() { return null; }
    public <T> T getHeight() { return null; }
    public <T> T getLabel() { return null; }
    public boolean isEnabled() { return false; }
}
