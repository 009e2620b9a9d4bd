// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class AnimationConfig {
    public AnimationConfig() { }
    public void setName(java.lang.String a0) { }
    public void setDuration(double a0) { }
    public void setStartValue(double a0) { }
    public void setEndValue(double a0) { }
    public void setInterpolator(java.lang.String a0) { }
    public void setDelay(double a0) { }
    public void setRepeatCount(int a0) { }
    public void setDirection(java.lang.String a0) { }
    public void setRatio(double a0) { }
    public void setIterations(int a0) { }
    public void setStartTime(long a0) { }
    public void setFillMode(int a0) { }
    public void setRepeatMode(int a0) { }
    public void setOffsetX(int a0) { }
    public void setOffsetY(int a0) { }
    public void setAnchor(java.lang.String a0) { }
    public void setEasing(java.lang.String a0) { }
    public void setTranslation(int a0) { }
    public void setZIndex(int a0) { }
    public void setTarget(java.lang.String a0) { }
    public void setStep(int a0) { }
    public <T> T getDelay() { return null; }
    public java.lang.String getType() { return ""; }
    public boolean getTranslation() { return false; }
    public int getInterval() { return 0; }
    public int getRepeatCount() { return 0; }
    public <T> T getDirection() { return null; }
    public <T> T getInterpolatorType() { return null; }
    public <T> T getRotation() { return null; }
    public int getDuration() { return 0; }
    public <T> T getTagValue() { return null; }
    public <T> T getExpandType() { return null; }
    public <T> T getTranslateX() { return null; }
    public <T> T getTranslateY() { return null; }
    public <T> T getShakeAmplitude() { return null; }
    public float getScaleX() { return 0; }
    public float getScaleY() { return 0; }
    public <T> T getTag() { return null; }
    public java.lang.String getAnimationName() { return ""; }
    public <T> T getBounceHeight() { return null; }
    public int getStartValue() { return 0; }
    public int getEndValue() { return 0; }
}
