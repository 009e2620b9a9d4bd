/*
 * Static helpers that build Android animators for a single view: a multi-step swing sequence,
 * height and vertical-offset tweens, a fade that also switches visibility, and a fixed-length
 * translation. Each returns an animator that has not been started, so the caller decides when to
 * start it and can cancel it. Only the height and fade animators attach listeners that fix the
 * view's final state. The ObjectAnimator steps write through named properties, while the
 * ValueAnimator-based helpers push each frame's value onto the view in an update listener.
 */
package com.kwad.components.core.animation;

import obfuscator.runtime.strings.decoding.core.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.obfuscator.strings.cipher.StringCipher;

public final class AnimationHelper {

    // Holds for 300 ms, then swings the property between f and -f before settling at 0.
    public static Animator createSequenceAnimator(final View view, @Nullable Interpolator interpolator, final long j, final float f) {
        AnimatorSet animatorSet = new AnimatorSet();
        // With no interpolator given, a cubic-bezier ease-out curve is used; it is applied only to
        // the third and fifth steps, and the other steps keep the default interpolator.
        if (interpolator == null) {
            interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        }
        Interpolator interpolator2 = interpolator;
        // Animating from 1 to 1 changes nothing, so this step only delays the swing by 300 ms.
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 185), new float[]{1.0f, 1.0f}).setDuration(300L);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 77), new float[]{0.0f, f}).setDuration(j);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 137), new float[]{f, -f}).setDuration(j * 2);
        duration3.setInterpolator(interpolator2);
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 180), new float[]{-f, f}).setDuration(2 * j);
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 85), new float[]{f, -f}).setDuration(2 * j);
        duration5.setInterpolator(interpolator2);
        // Steps run one after another, so the total length is 300 + j + 2j + 2j + 2j + j = 300 +
        // 8j ms; for j = 100 that is 1100 ms. The value ranges chain, each starting where the
        // previous one ends.
        animatorSet.playSequentially(new Animator[]{duration, duration2, duration3, duration4, duration5, ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 35), new float[]{-f, 0.0f}).setDuration(j)});
        return animatorSet;
    }

    /**
     * Tweens the layout height from i to i2 pixels, writing each frame's value into the view's
     * layout params.
     */
    public static ValueAnimator animateHeight(final View view, int i, final int i2) {
        // Setting the start height at once keeps the view from showing its old height until the
        // first frame arrives.
        setHeight(view, i);
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{i, i2});
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
                setHeight(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        // Both cancel and end snap the height to i2, so a cancelled animation still leaves the
        // view at its target height; Android also calls onAnimationEnd after a cancel, so the
        // height is set twice then.
        ofInt.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(final Animator animator) {
                setHeight(view, i2);
            }

            @Override
            public final void onAnimationEnd(final Animator animator) {
                setHeight(view, i2);
            }
        });
        return ofInt;
    }

    public static ValueAnimator animateTranslationY(final View view, int i, int i2) {
        // No duration is set, so the ValueAnimator default of 300 ms applies. Values are whole
        // pixels, and with no end listener a cancel leaves the view at the last frame's offset.
        ValueAnimator ofInt = ObjectAnimator.ofInt(new int[]{i, i2});
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
                view.setTranslationY((float) ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return ofInt;
    }

    /**
     * z chooses the direction: true fades from 0 to 1 and false from 1 to 0, over 300 ms on a
     * bezier ease curve.
     */
    public static ValueAnimator animateFade(final View view, final boolean z) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{z ? 0.0f : 1.0f, z ? 1.0f : 0.0f});
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        ofFloat.setDuration(300);
        ofFloat.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    }
                }
        );
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                super.onAnimationEnd(animator);
                // After a fade-out the view is made GONE. Android calls onAnimationEnd after a
                // cancel too, so a cancelled fade-out still ends hidden.
                if (!z) {
                    view.setAlpha(0.0f);
                    view.setVisibility(8);
                }
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                super.onAnimationStart(animator);
                // A fade-in forces alpha 0 and VISIBLE before the first frame, so a view that was
                // GONE appears from fully transparent.
                if (z) {
                    view.setAlpha(0.0f);
                    view.setVisibility(0);
                }
            }
        });
        return ofFloat;
    }

    /**
     * Precondition: the view must already have layout params, or the field assignment throws a
     * NullPointerException. Setting the params again is what makes the view lay out with the new
     * height.
     */
    private static void applyHeight(View view, int i) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = i;
        view.setLayoutParams(layoutParams);
    }

    public static void setHeight(View view, int i) {
        applyHeight(view, i);
    }

    /**
     * Returns null for a null view; otherwise it returns a 300 ms animator from f to f2 on an
     * ease-out curve.
     */
    public static Animator createTranslationAnimator(View view, @Nullable Interpolator interpolator, float f, float f2) {
        if (view == null) {
            return null;
        }
        Interpolator create = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, StringCipher.decode(new byte[]{}, 73), new float[]{f, f2}).setDuration(300);
        duration.setInterpolator(create);
        return duration;
    }
}
