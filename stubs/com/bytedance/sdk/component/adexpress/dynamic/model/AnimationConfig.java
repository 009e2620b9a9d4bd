// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig: one animation
// of a dynamic template, as the template's parser (DynamicTemplate) sets it and the preset animations read it.
// Joins (the reader's name for the parser's value): type and animation name are the name, translate X/Y the offsets,
// bounce height the translation, scale X/Y the ratio, interpolator type the interpolator. What the readers take and no
// parser sets (interval, shake amplitude, expand type, tags, rotation) stays at its default.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class AnimationConfig {
    private String name;
    private double duration;
    private double startValue;
    private double endValue;
    private String interpolator;
    private double delay;
    private int repeatCount;
    private String direction;
    private double ratio;
    private int iterations;
    private long startTime;
    private int fillMode;
    private int repeatMode;
    private int offsetX;
    private int offsetY;
    private String anchor;
    private String easing;
    private int translation;
    private int zIndex;
    private String target;
    private int step;
    private double interval;
    private float shakeAmplitude;
    private String expandType;
    private Object tag;
    private Object tagValue;
    private Object rotation;

    public void setName(String name) { this.name = name; }
    public void setDuration(double duration) { this.duration = duration; }
    public void setStartValue(double startValue) { this.startValue = startValue; }
    public void setEndValue(double endValue) { this.endValue = endValue; }
    public void setInterpolator(String interpolator) { this.interpolator = interpolator; }
    public void setDelay(double delay) { this.delay = delay; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public void setDirection(String direction) { this.direction = direction; }
    public void setRatio(double ratio) { this.ratio = ratio; }
    public void setIterations(int iterations) { this.iterations = iterations; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setFillMode(int fillMode) { this.fillMode = fillMode; }
    public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }
    public void setOffsetX(int offsetX) { this.offsetX = offsetX; }
    public void setOffsetY(int offsetY) { this.offsetY = offsetY; }
    public void setAnchor(String anchor) { this.anchor = anchor; }
    public void setEasing(String easing) { this.easing = easing; }
    public void setTranslation(int translation) { this.translation = translation; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public void setTarget(String target) { this.target = target; }
    public void setStep(int step) { this.step = step; }

    public String getType() { return name; }
    public String getAnimationName() { return name; }
    public double getDuration() { return duration; }
    public float getStartValue() { return (float) startValue; }
    public float getEndValue() { return (float) endValue; }
    public String getInterpolatorType() { return interpolator; }
    public double getDelay() { return delay; }
    public int getRepeatCount() { return repeatCount; }
    public String getDirection() { return direction; }
    public int getTranslateX() { return offsetX; }
    public int getTranslateY() { return offsetY; }
    public int getTranslation() { return translation; }
    public int getBounceHeight() { return translation; }
    public double getScaleX() { return ratio; }
    public double getScaleY() { return ratio; }
    public double getInterval() { return interval; }
    public float getShakeAmplitude() { return shakeAmplitude; }
    public String getExpandType() { return expandType; }
    public Object getTag() { return tag; }
    public Object getTagValue() { return tagValue; }
    public Object getRotation() { return rotation; }
}
