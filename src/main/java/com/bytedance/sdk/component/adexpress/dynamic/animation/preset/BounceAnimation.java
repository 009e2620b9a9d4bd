/*
 * Builds a single bounce animator for a view and picks one of four variants by the config's
 * animation name. Every variant runs its decoded property from 0 to the negated bounce height,
 * converted from dp to pixels, over the configured seconds times 1000. The variants differ in
 * interpolator, repeat handling and whether translationY is put back to 0 when the run ends. An
 * unknown name falls back to the reset variant. The animator passes through applyConfig, and what
 * applyConfig returns is placed in a one-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import com.shield.strings.codec.StringDecoder;
import shield.runtime.strings.codec.impl.OpenOptions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BounceAnimation extends BaseAnimation {

    public BounceAnimation(View view, AnimationConfig params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        List<ObjectAnimator> animators = new ArrayList<>();

        String animationName = params.getAnimationName();
        // A null or unrecognised name ends in the else branch, which uses the same reset variant
        // as the second branch.
        if (StringDecoder.decode(new byte[]{}, 229).equals(animationName)) {
            addLinearRepeat(animators);
        } else if (OpenOptions.decode(new byte[]{}, 192).equals(animationName)) {
            addBounceWithReset(animators);
        } else if (OpenOptions.decode(new byte[]{}, 215).equals(animationName)) {
            addBounceNoReset(animators);
        } else if (OpenOptions.decode(new byte[]{}, 146).equals(animationName)) {
            addBounceWithEndReset(animators);
        } else {
            addBounceWithReset(animators);
        }

        return animators;
    }


    private void addLinearRepeat(List<ObjectAnimator> animators) {
        // Negated, so the animation heads toward negative values. For example, a bounce height of
        // 10 dp at density 3 gives about -30 px.
        float targetY = -DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getBounceHeight());

        // Each leg gets half the configured time, because the reversed repeat runs every leg as
        // its own pass. For example, 0.8 s gives 800 / 2 = 400 ms. The cast to int happens before
        // the division, so an odd millisecond count rounds down.
        int duration = (int) (params.getDuration() * 1000) / 2;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, OpenOptions.decode(new byte[]{}, 84), 0f, targetY)
                .setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());

        // Each cycle goes up and back, so twice the repeats are needed
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        // The doubled count is written back into the config object itself, so any later reader of
        // params sees the doubled value.
        params.setRepeatCount(params.getRepeatCount()*2);


        animators.add(applyConfig(animator));
    }

    private void addBounceWithReset(List<ObjectAnimator> animators) {
        float targetY = -DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getBounceHeight());

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, OpenOptions.decode(new byte[]{}, 157), 0f, targetY)
                .setDuration((int) (params.getDuration() * 1000));
        animator.setInterpolator(new BounceInterpolator());

        // Puts translationY back to 0 when the run ends, so the view rests at its starting offset
        // wherever the bounce curve left the animated value.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0f);
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        animators.add(applyConfig(animator));
    }

    /**
     * Same motion and interpolator as the reset variant but with no end listener, so the view
     * keeps the last animated value after the run.
     */
    private void addBounceNoReset(List<ObjectAnimator> animators) {
        float targetY = -DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getBounceHeight());

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, OpenOptions.decode(new byte[]{}, 231), 0f, targetY)
                .setDuration((int) (params.getDuration() * 1000));

        animator.setInterpolator(new BounceInterpolator());

        animators.add(applyConfig(animator));
    }

    /**
     * Same steps as addBounceWithReset. It differs only in the decoded property name that it
     * animates.
     */
    private void addBounceWithEndReset(List<ObjectAnimator> animators) {
        float targetY = -DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getBounceHeight());

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 91), 0f, targetY)
                .setDuration((int) (params.getDuration() * 1000));

        animator.setInterpolator(new BounceInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        animators.add(applyConfig(animator));
    }

}
