/*
 * Base class for preset view animations, which turns a config into ObjectAnimators and controls
 * how they run. The constructor stores the view and config and calls createAnimators right away,
 * so that method runs before the subclass constructor body and can use only view and params. start
 * launches each animator. When the interval is positive, start also pauses the animator at every
 * repeat and schedules a ResumeTask to resume it once the interval has passed. cancel stops the
 * animators and cancels the resumes still in pendingFutures, and subclasses call applyConfig to
 * set each animator's delay, repeats, mode, interpolator and visibility.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.obfuscation.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationController;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.ScheduleHelper;
import com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder;

import obfuscation.text.codec.runtime.decoder.TextDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BaseAnimation implements AnimationController {

    public View view;
    public AnimationConfig params;
    public List<ObjectAnimator> animators;
    /**
     * Holds resume tasks that have been scheduled but have not run yet. Each task removes its own
     * future when it runs, and cancel cancels whatever is left.
     */
    private Set<ScheduledFuture<?>> pendingFutures;

    public BaseAnimation(View view, AnimationConfig config) {
        this.view = view;
        this.params = config;
        this.pendingFutures = new HashSet<>();
        // A null list from the subclass makes both start and cancel return without doing anything.
        this.animators = createAnimators();
    }

    public void start() {
        if (animators == null) {
            return;
        }
        for (ObjectAnimator animator : animators) {
            animator.start();
            // The repeat listener is added only when the interval is positive; otherwise the
            // repeats play back to back.
            if (params.getInterval() > 0) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // pause between repeats and resume after the configured interval
                        animator.pause();

                        ResumeTask resumeTask = new ResumeTask(animator);
                        ScheduledFuture<?> future =
                                ScheduleHelper.schedule(
                                        resumeTask,
                                        (long) (params.getInterval() * 1000),
                                        TimeUnit.MILLISECONDS
                                );

                        // The task gets its future only after scheduling, so it can remove that
                        // future from pendingFutures when it runs.
                        resumeTask.setFuture(future);
                        pendingFutures.add(future);
                    }
                });
            }
        }
    }

    @Override
    public void cancel() {
        if (animators == null) {
            return;
        }
        for (ObjectAnimator animator : animators) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        for (ScheduledFuture<?> future : pendingFutures) {
            // Passing true also interrupts a resume task that is already running.
            future.cancel(true);
        }
    }

    public abstract List<ObjectAnimator> createAnimators();

    /**
     * Runs on the scheduler's thread and posts the resume to the handler from getMainHandler. If
     * no handler provider is set, the animator stays paused.
     */
    public class ResumeTask implements Runnable {

        public ObjectAnimator animator;
        public ScheduledFuture<?> future;

        public ResumeTask(ObjectAnimator animator) {
            this.animator = animator;
        }

        @Override
        public void run() {
            // Returning early here leaves the future in pendingFutures, where cancel can still
            // reach it.
            if (DatabaseHolder.getInstance().getHandlerProvider() == null) {
                return;
            }
            DatabaseHolder.getInstance().getHandlerProvider().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    animator.resume();
                }
            });

            // The future can be removed only after setFuture has supplied it; until then the entry
            // stays in the set for cancel.
            if (future != null) {
                pendingFutures.remove(future);
            }
        }

        public void setFuture(ScheduledFuture<?> future) {
            this.future = future;
        }

    }

    /**
     * Applies the config to the animator and returns the same instance, so callers can add it
     * inline. The delay is given in seconds, so 0.5 becomes 500 ms. A repeat count of 3 becomes 2
     * extra repeats, 3 plays in all, and a count of 0 or less repeats forever.
     */
    public ObjectAnimator applyConfig(final ObjectAnimator animator) {
        animator.setStartDelay((long) (params.getDelay() * 1000));

        if (params.getRepeatCount() > 0) {
            animator.setRepeatCount(params.getRepeatCount() - 1);
        } else {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }

        // If the direction equals this first decoded value, the repeat mode keeps the animator's
        // default. Otherwise the two values listed below select REVERSE and anything else selects
        // RESTART.
        if (!StringDecoder.decode(new byte[]{}, 168).equals(params.getDirection())) {
            if (StringDecoder.decode(new byte[]{}, 183)
                    .equals(params.getDirection()) ||
                    TextDecoder.decode(new byte[]{}, 47)
                            .equals(params.getDirection())) {

                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
        }

        // If none of the tests below matches, the animator falls back to a linear interpolator.
        if (StringDecoder.decode(new byte[]{}, 90)
                .equals(params.getInterpolatorType())) {

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (TextDecoder.decode(new byte[]{}, 248)
                .equals(params.getDirection())) {

            animator.setInterpolator(new AccelerateInterpolator());
        } else if (TextDecoder.decode(new byte[]{}, 120)
                .equals(params.getDirection())) {

            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }

        // On the first frame with a positive play time, this makes the view visible, and also its
        // parent when that parent is a DynamicBaseWidgetImp. A view kept hidden before the
        // animation, or during its delay, therefore appears once motion starts. It then removes
        // every update listener on the animator, so it runs only once.
        final ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator.getCurrentPlayTime() > 0) {
                    view.setVisibility(View.VISIBLE);
                    if (view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) view.getParent()).setVisibility(View.VISIBLE);
                    }

                    animator.removeAllUpdateListeners();
                }
            }
        };
        animator.addUpdateListener(listener);

        return animator;
    }

}
