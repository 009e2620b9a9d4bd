// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.vf.keyframe.KeyframeAnimationBase: only the members its callers use.
package com.bytedance.adsdk.ugeno.vf.keyframe;

public class KeyframeAnimationBase {
    public static final int SCALE = 1;
    public static final int TRANSLATE = 2;
    public com.bytedance.adsdk.ugeno.vf.keyframe.KeyframeAnimationBase animationType;
    public java.lang.Object json;
    public com.bytedance.adsdk.ugeno.vf.keyframe.KeyframeAnimationBase startKeyframes;
    public com.bytedance.adsdk.ugeno.vf.keyframe.KeyframeAnimationBase valuesHolders;
    public com.bytedance.adsdk.ugeno.vf.keyframe.KeyframeAnimationBase widget;
    public boolean isEmpty() { return false; }
    public boolean equals(java.lang.Object a0) { return false; }
    public int hashCode() { return 0; }
    public java.lang.Object get(int a0) { return null; }
    public java.util.List<android.animation.PropertyValuesHolder> createValuesHolders() { return new java.util.ArrayList<>(); }
    public void prepareKeyframes() { }
    public void addDefaultKeyframes() { }
    public void addKeyframe(float a0, java.lang.String a1) { }
    public android.animation.TypeEvaluator createEvaluator() { return null; }
    public java.lang.String getPropertyName() { return ""; }
    public <T> T toArray(android.animation.Keyframe[] a0) { return null; }
    public void add(android.animation.PropertyValuesHolder a0) { }
    public <T> T getTranslationX() { return null; }
    public <T> T getTranslationY() { return null; }
    public <T> T getScaleX() { return null; }
    public <T> T getScaleY() { return null; }
    public void add(android.animation.Keyframe a0) { }
}
