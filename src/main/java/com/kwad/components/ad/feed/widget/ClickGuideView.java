/*
 * Shows an animated tap hint: a hand image moves up and back while two circle images flash outward
 * beneath it. startAnimations builds the animations and starts the press. When the press ends,
 * both circles fade and grow while the return starts. When the return ends, the shared counter
 * rises and the press restarts until the counter reaches five. Views are inflated in the
 * constructor, so the hand and circles exist before any animation is built, and cancelAnimations
 * stops whatever has been built.
 */
package com.kwad.components.ad.feed.widget;

import stringcodec.runtime.internal.primary.decoding.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.ui.screen.ScreenUtils;

public final class ClickGuideView extends FrameLayout {

    private ImageView insideCircle;
    /**
     * Number of completed return animations; set to 0 in the constructor and read by the return
     * listener to end the loop.
     */
    private int count;

    /**
     * Built only by initAnimations, so this and the three animation fields below stay null until
     * startAnimations runs.
     */
    private Animator pressAnimator;

    private Animator returnAnimator;

    private Animation insideCircleAnimation;

    private Animation outsideCircleAnimation;

    private ImageView outsideCircle;

    private ImageView hand;

    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * These static accessors let the anonymous listeners in initAnimations reach the private
     * fields through the outer instance.
     */
    public static Animation getInsideCircleAnimation(ClickGuideView clickGuideView) {
        return clickGuideView.insideCircleAnimation;
    }

    public static ImageView getInsideCircle(ClickGuideView clickGuideView) {
        return clickGuideView.insideCircle;
    }

    public static Animation getOutsideCircleAnimation(ClickGuideView clickGuideView) {
        return clickGuideView.outsideCircleAnimation;
    }

    public static ImageView getOutsideCircle(ClickGuideView clickGuideView) {
        return clickGuideView.outsideCircle;
    }

    public static Animator getReturnAnimator(ClickGuideView clickGuideView) {
        return clickGuideView.returnAnimator;
    }

    /**
     * Post-increment: the count before adding one is returned, e.g. 2 becomes 3 and 2 is returned;
     * the caller ignores the result and rereads through getCount.
     */
    public static int incrementCount(ClickGuideView clickGuideView) {
        int i = clickGuideView.count;
        clickGuideView.count = i + 1;
        return i;
    }

    public static int getCount(ClickGuideView clickGuideView) {
        return clickGuideView.count;
    }

    public static Animator getPressAnimator(ClickGuideView clickGuideView) {
        return clickGuideView.pressAnimator;
    }

    /**
     * Each call creates fresh animators and listeners and replaces the fields, so the hand view
     * must already be inflated.
     */
    private void initAnimations() {
        Animator createPressAnimator = createPressAnimator(this.hand);
        this.pressAnimator = createPressAnimator;
        this.returnAnimator = createReturnAnimator(this.hand);
        // The circles grow toward 34dp and 50dp targets measured against a 10dp base, starting at
        // alpha 0.45 and 0.5 respectively.
        this.insideCircleAnimation = createFadeScaleAnimation(this.insideCircle, 0.45f, ScreenUtils.dip2px(getContext(), 34.0f));
        this.outsideCircleAnimation = createFadeScaleAnimation(this.outsideCircle, 0.5f, ScreenUtils.dip2px(getContext(), 50.0f));
        // Chains the press into the two circle flashes and the return, which all start together
        // when the press ends.
        createPressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                ClickGuideView.getInsideCircle(ClickGuideView.this).startAnimation(ClickGuideView.getInsideCircleAnimation(ClickGuideView.this));
                ClickGuideView.getOutsideCircle(ClickGuideView.this).startAnimation(ClickGuideView.getOutsideCircleAnimation(ClickGuideView.this));
                ClickGuideView.getReturnAnimator(ClickGuideView.this).start();
            }
        });
        this.returnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                // Runs the press/return cycle five times in total
                ClickGuideView.incrementCount(ClickGuideView.this);
                if (ClickGuideView.getCount(ClickGuideView.this) >= 5) {
                    return;
                }
                ClickGuideView.getPressAnimator(ClickGuideView.this).start();
            }
        });
    }

    /**
     * Each field is checked for null because none is set until startAnimations has run.
     */
    public final void cancelAnimations() {
        Animator animator = this.pressAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.returnAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        Animation animation = this.insideCircleAnimation;
        if (animation != null) {
            animation.cancel();
        }
        Animation animation2 = this.outsideCircleAnimation;
        if (animation2 != null) {
            animation2.cancel();
        }
    }

    /**
     * Three properties of the hand animate together over 250 ms: one from 0 to -10, the other two
     * from 0 to minus 9.5dp converted to pixels.
     */
    private Animator createPressAnimator(final View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 85), 0.0f, -10.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 204), 0.0f, -ScreenUtils.dip2px(getContext(), 9.5f));
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, com.textcodec.alt.decoding.AltStringDecoder.decode(new byte[]{}, 148), 0.0f, -ScreenUtils.dip2px(getContext(), 9.5f));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }

    /**
     * Mirror of the press: the same three properties run from the press's end values back to 0
     * over 250 ms, returning the hand to its start.
     */
    private Animator createReturnAnimator(View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 162), -10.0f, 0.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 187), -ScreenUtils.dip2px(getContext(), 9.5f), 0.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, com.textcodec.alt.decoding.AltStringDecoder.decode(new byte[]{}, 70), -ScreenUtils.dip2px(getContext(), 9.5f), 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250L);
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }

    /**
     * The scale factor is the target size divided by 10dp in pixels; for the inside circle 34dp /
     * 10dp gives about 3.4, for the outside 50dp / 10dp about 5, while opacity falls from f to 0.
     */
    private Animation createFadeScaleAnimation(final View view, float f, int i) {
        float dip2px = ScreenUtils.dip2px(getContext(), 10.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, 0.0f);
        float f2 = i / dip2px;
        // Pivot type 1 is relative to the view itself, so 0.5 and 0.5 scale the circle around its
        // own center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, f2, 1.0f, f2, 1, 0.5f, 1, 0.5f);
        // The set shares one interpolator, and its 200 ms duration applies to both the alpha and
        // the scale child.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(200L);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationStart(Animation animation) {
                // 0 is VISIBLE: the circle shows only while its flash runs.
                view.setVisibility(0);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationEnd(Animation animation) {
                // 4 is INVISIBLE, hiding the circle again while keeping its layout space.
                view.setVisibility(4);
            }
        });
        return animationSet;
    }

    /**
     * Inflates the hint layout into this FrameLayout and keeps the three image views that the
     * animations drive.
     */
    private void initViews(Context context) {
        ContextHelper.inflate(context, R.layout.ksad_promote_ad_click, this);
        this.insideCircle = (ImageView) findViewById(R.id.ksad_inside_circle);
        this.outsideCircle = (ImageView) findViewById(R.id.ksad_outside_circle);
        this.hand = (ImageView) findViewById(R.id.ksad_hand);
    }

    /**
     * Rebuilds the animations on every call, then starts the press, which drives the rest of the
     * loop through the listeners.
     */
    public final void startAnimations() {
        initAnimations();
        this.pressAnimator.start();
    }

    /**
     * The attribute set is dropped and null passed on, so XML attributes never reach the
     * FrameLayout.
     */
    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        // The style passed up is always 0, whatever value i holds.
        super(context, attributeSet, 0);
        this.count = 0;
        initViews(context);
    }
}
