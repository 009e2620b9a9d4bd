/*
 * Runs a looping swap animation between two buttons inside an install container. The start button
 * animates a float property from 1 to 0. The action button grows from zero to the container's
 * size, holds, and animates out. Then the start button grows back. startAnimation must run after
 * layout, because the sizes come from the container's measured width and height. It builds the
 * sequence once and restarts it 1600 ms after each end. The cancelled flag and the pending restart
 * Runnable are shared by startAnimation, cancelAnimation and markCancelled.
 */
package com.kwad.components.ad.installanimation;

import strguard.runtime.decoder.primary.impl.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ThreadUtils;

public final class ApkInstallAnimation {

    private View rootView;

    private Button installStartButton;
    private Button installActionButton;
    private View installContainer;
    @Nullable
    private Animator animator;
    private boolean cancelled = false;

    public ApkInstallAnimation(View view) {
        rootView = view;
        initView();
    }

    /**
     * Builds a 1-to-0 float animation on target over the given duration. The ease-out curve, with
     * control points (0,0) and (0.58,1), slows the change near the end.
     */
    private static Animator createFadeOut(View target, long duration) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(target,
                com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 86),
                1.F,
                0.F);
        fadeOut.setDuration(duration);
        fadeOut.setInterpolator(PathInterpolatorCompat.create(0.f, 0.f, 0.58f, 1.f));
        return fadeOut;
    }

    /**
     * Looks up the three views once; the later animation steps need all three to be found in
     * rootView.
     */
    private void initView() {
        installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        installStartButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    /**
     * 开始动画
     */
    public final void startAnimation() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 181), com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 69));
        int height = installContainer.getHeight();
        int width = installContainer.getWidth();
        // With zero width or height, createSizeAnimator's width/height ratio would divide by zero,
        // so nothing starts before layout and the caller has to call again later.
        if (height == 0 || width == 0) {
            return;
        }

        // The sequence is built once and keeps the size read on this first successful call, so
        // later container size changes are not picked up.
        if (animator == null) {
            animator = createInstallSequence(installStartButton, installActionButton, width, height, 1600, 200);
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(final Animator animator) {
                    // After markCancelled or cancelAnimation, the finished pass is not
                    // rescheduled.
                    if (cancelled) {
                        return;
                    }
                    // The Runnable is created once and kept in endAction so cancelAnimation can
                    // take it off the queue.
                    if (endAction == null) {
                        endAction = new Runnable() {
                            @Override
                            public final void run() {
                                animator.start();
                            }
                        };
                    }
                    // Restarts the same sequence 1600 ms after it ends, leaving a pause between
                    // loops.
                    ThreadUtils.postDelayed(endAction, null, 1600);
                }
            });
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 116), new StringBuilder(
                StringDecoder.decode(new byte[]{}, 227)).append(animator.isStarted()).toString());

        // A call while the sequence is running does not restart it, but still clears cancelled
        // below.
        if (!animator.isStarted()) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 50),
                    StringDecoder.decode(new byte[]{}, 36));
            animator.start();
        }
        // Cleared after starting so an earlier markCancelled does not stop the next loop.
        cancelled = false;
    }

    /**
     * 释放
     */
    public final void release() {
        cancelAnimation();
    }

    /**
     * 停止动画
     */
    public final void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            cancelled = true;
        }
        // This must come after cancel(). cancel() ends the started set, and its end listener, with
        // cancelled still false, posts endAction. Removing endAction here drops that restart.
        if (endAction != null) {
            ThreadUtils.removeCallbacks(endAction);
            endAction = null;
        }
    }

    /**
     * 标记已取消
     */
    public final void markCancelled() {
        // Only sets the flag: the current pass plays to its end, but that end schedules no further
        // pass.
        cancelled = true;
    }

    private Runnable endAction;

    /**
     * 创建安装序列
     */
    private static Animator createInstallSequence(final View view1, final View view2, final int width, final int height, long duration, long durationBetween) {
        // Five steps play one after another, each 200 ms except the 1600 ms hold, 2400 ms in all.
        // view1 animates out, view2 grows to width x height and holds, view2 animates out, and
        // view1 grows back.
        Animator startAction = createFadeOut(view1, 200);
        final Animator hideStartAction = createSizeAnimator(view2, width, height, 200);
        hideStartAction.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // After view2 has grown, view1 gets alpha 1 back but is collapsed to 0x0, so it
                // stays hidden until showEndAction grows it from zero.
                view1.setAlpha(1.F);
                ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    view1.setLayoutParams(layoutParams);
                }

            }
        });
        // Animates a property of view2 from 1 to 1, so nothing changes; the step only spaces the
        // sequence by 1600 ms.
        Animator viewAlphaAnim = ObjectAnimator.ofFloat(view2,
                StringDecoder.decode(new byte[]{}, 47), new float[]{1.F, 1.F});
        viewAlphaAnim.setDuration(1600);
        Animator endAction = createFadeOut(view2, 200);
        Animator showEndAction = createSizeAnimator(view1, width, height, 200);
        AnimatorSet sequence = new AnimatorSet();
        sequence.playSequentially(startAction, hideStartAction, viewAlphaAnim, endAction, showEndAction);
        return sequence;
    }

    private static Animator createSizeAnimator(final View view, final float startWidth, final float startHeight, long duration) {
        // Keeps the growing view at the container's aspect. For example, a 300x60 container gives
        // a ratio of 5, so at height 30 the width is 150.
        final float ratio = (float) startWidth / startHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(0.F, (float) startHeight);
        animator.setDuration(duration);
        animator.setInterpolator(PathInterpolatorCompat.create(0.f, 0.f, 0.58f, 1.f));
        // Full text size is reached when the view reaches startHeight; below that it scales
        // linearly with the height.
        final float textSize = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (Float) valueAnimator.getAnimatedValue();
                float width = val * ratio;
                // Skips text scaling for a zero startHeight. For example, at val 30 of 60 the text
                // is set to half of textSize, in pixels.
                if (startHeight != 0.F) {
                    float size = val / startHeight * textSize;

                    // Button extends TextView, so both buttons get scaled text; any other view is
                    // only resized.
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // Fractional sizes are truncated to whole pixels.
                    layoutParams.height = (int) val;
                    layoutParams.width = (int) width;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return animator;
    }
}
