/*
 * Holds one animation keyframe: start and end values, optional interpolators, and start and end
 * frames that are converted into fractions of a composition's duration. Each value getter and
 * progress getter caches its result in a field that starts at a marker value and is filled on
 * first read. Without a composition, a keyframe reports progress 0 to 1, which the single-value
 * and copy constructors rely on. isInRange uses these fractions to test a playback progress.
 */
package com.bytedance.adsdk.lottie.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.stringpool.codec.util.StringDecoder;
import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.component.sdk.annotation.FloatRange;

public class Keyframe2<T> {

    private final LottieComposition composition;
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    /**
     * Uses one interpolator for both axes, and the per-axis interpolators stay null.
     */
    public Keyframe2(LottieComposition lottieComposition, T t, T t2, Interpolator interpolator, float f, Float f2) {
        this.cachedStartFloat = -3987645.8f;
        this.cachedEndFloat = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPath = null;
        this.endPath = null;
        this.composition = lottieComposition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * The same value is used at both ends, with no interpolators and no composition. The keyframe
     * is therefore static and covers the whole 0 to 1 range.
     */
    public Keyframe2(T t) {
        this.cachedStartFloat = -3987645.8f;
        this.cachedEndFloat = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPath = null;
        this.endPath = null;
        this.composition = null;
        this.startValue = t;
        this.endValue = t;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
    public Keyframe2(LottieComposition lottieComposition, T t, T t2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.cachedStartFloat = -3987645.8f;
        this.cachedEndFloat = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPath = null;
        this.endPath = null;
        this.composition = lottieComposition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = interpolator2;
        this.yInterpolator = interpolator3;
        this.startFrame = f;
        this.endFrame = f2;
    }


    /**
     * Only the per-axis interpolators are set, and interpolator stays null. isStatic is still
     * false unless both of them are null.
     */
    public Keyframe2(LottieComposition lottieComposition, T t, T t2, Interpolator interpolator, Interpolator interpolator2, float f, Float f2) {
        this.cachedStartFloat = -3987645.8f;
        this.cachedEndFloat = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPath = null;
        this.endPath = null;
        this.composition = lottieComposition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = interpolator2;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * Used by createKeyframe. Like the single-value constructor, it has no composition and no
     * interpolators, so it covers progress 0 to 1.
     */
    private Keyframe2(T t, T t2) {
        this.cachedStartFloat = -3987645.8f;
        this.cachedEndFloat = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPath = null;
        this.endPath = null;
        this.composition = null;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * A null value gives an end progress of 1.
     */
    public Float endFrame;
    /**
     * The four cached fields start at the marker values set in every constructor. A getter
     * computes the value only while its field still holds the marker.
     */
    private float cachedStartFloat;
    private float cachedEndFloat;
    private int cachedStartInt;
    private int cachedEndInt;
    public PointF startPath;
    public PointF endPath;

    /**
     * True only when all three interpolators are null, as with the single-value constructor and
     * createKeyframe.
     */
    public boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public float getStartValueFloat() {
        if (this.cachedStartFloat == -3987645.8f) {
            // Unboxing requires startValue to be a non-null Float: another type throws
            // ClassCastException, and null throws NullPointerException.
            this.cachedStartFloat = (Float) this.startValue;
        }
        return this.cachedStartFloat;
    }

    public float getEndValueFloat() {
        if (this.cachedEndFloat == -3987645.8f) {
            this.cachedEndFloat = (Float) this.endValue;
        }
        return this.cachedEndFloat;
    }

    public int getStartValueInt() {
        if (this.cachedStartInt == 784923401) {
            // The same cast rule applies here, with Integer.
            this.cachedStartInt = (Integer) this.startValue;
        }
        return this.cachedStartInt;
    }

    public int getEndValueInt() {
        if (this.cachedEndInt == 784923401) {
            this.cachedEndInt = (Integer) this.endValue;
        }
        return this.cachedEndInt;
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                // Divides the frame offset from the composition's start by its length. With
                // composition start frame 0, 100 duration frames and startFrame 25, the result is
                // 0.25.
                this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
            }
            return this.startProgress;
        }
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    this.endProgress = 1.0F;
                } else {
                    float startProgress = this.getStartProgress();
                    // Adds the keyframe's length, as a fraction, to its start progress. With the
                    // numbers above and endFrame 50, the result is 0.25 + 0.25 = 0.5.
                    float tempProgress = (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
                    this.endProgress = startProgress + tempProgress;
                }
            }

            return this.endProgress;
        }
    }

    /**
     * The copy takes new values but no composition, frames or interpolators from this keyframe. It
     * therefore reports progress 0 to 1 and is static.
     */
    public Keyframe2<T> createKeyframe(T t, T t2) {
        return new Keyframe2<>(t, t2);
    }

    public boolean isInRange(@FloatRange(from = 0.0F,to = 1.0F) float currentProgress) {
        // The range is half-open: for a keyframe spanning 0.25 to 0.5, a progress of 0.25 is
        // inside and 0.5 is not.
        return currentProgress >= this.getStartProgress() && currentProgress < this.getEndProgress();
    }

    @Override
    public String toString() {
       return StringDecoder.decode(new byte[]{}, 98) + this.startValue + StringDecoder.decode(new byte[]{}, 177) + this.endValue + StringDecoder.decode(new byte[]{}, 43) + this.startFrame + StringDecoder.decode(new byte[]{}, 191) + this.endFrame + StringDecoder.decode(new byte[]{}, 93) + this.interpolator + '}';
    }
}
