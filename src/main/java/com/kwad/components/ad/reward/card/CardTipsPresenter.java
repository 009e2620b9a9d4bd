/*
 * Presenter for a card tips view inside the reward flow. bindView finds the root and title views,
 * bindData fills the title from the ad template's ad info, and a click on the root is passed to
 * the RewardPresenter. startAnimation runs a rise, hold and return sequence on the root view and
 * tells an AnimationEndListener when it stops. bindView must run before bindData, or the title is
 * never set.
 */
package com.kwad.components.ad.reward.card;

import decoding.text.runtime.support.Decoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.decoding.text.util.StringDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.BackgroundTask;

public final class CardTipsPresenter extends BaseCardTipsPresenter implements  View.OnClickListener{

    private RewardPresenter rewardPresenter;

    private TextView titleView;

    public CardTipsPresenter(final RewardPresenter rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    public interface AnimationEndListener {
        void onAnimationFinish();
    }

    /**
     * Returns null when there is no view, which startAnimation treats as an instant finish.
     * Otherwise the set runs 500 ms + 2500 ms + 500 ms, about 3500 ms in all.
     */
    private static Animator createTipsAnimator(final View rootView) {
        if (rootView == null) {
            return null;
        }
        int tranDistance = rootView.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);

        //自定义插值器
        Interpolator pathInterpolator = PathInterpolatorCompat.create(0.0F, 0.0F, 0.58F, 1.0F);
        final AnimatorSet animatorSet = new AnimatorSet();

        // Animates to minus the dimension offset, so the view moves away from its rest position by
        // that many pixels.
        ObjectAnimator moveUpAnim = ObjectAnimator.ofFloat(
                rootView, StringDecoder.decode(new byte[]{}, 40), new float[]{ - tranDistance}).setDuration(500L);
        moveUpAnim.setInterpolator(pathInterpolator);

        // Start and end values are both 1.0, so nothing visibly changes; this step only holds the
        // view in place for 2500 ms before the return.
        ObjectAnimator keepAnim = ObjectAnimator.ofFloat(rootView, Decoder.decode(new byte[]{}, 201), new float[]{
                1.0F,
                1.0F,
        }).setDuration(2500L);
        ObjectAnimator moveDownAnim = ObjectAnimator.ofFloat(rootView, Decoder.decode(new byte[]{}, 132), new float[]{
                0.0F,
        }).setDuration(500L);
        moveDownAnim.setInterpolator(pathInterpolator);

        animatorSet.playSequentially(moveUpAnim, keepAnim, moveDownAnim);
        return animatorSet;
    }

    public final void startAnimation(final AnimationEndListener listener, long delayMills) {
        // rootView is inherited and set by bindView.
        final Animator animator = createTipsAnimator(rootView);
        if (animator == null) {
            listener.onAnimationFinish();
            return;
        }
        // Android's cancel also calls onAnimationEnd, so a cancelled run reports through both
        // callbacks.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(final Animator animation) {
                super.onAnimationCancel(animation);
                if (listener != null) {
                    listener.onAnimationFinish();
                }
            }

            @Override
            public final void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationFinish();
                }
            }
        });

        // The start delay is fixed; the passed delay is not used
        rootView.postDelayed(new BackgroundTask() {
            @Override
            public final void doTask() {
                animator.start();
            }
        }, 500L);
    }

    public final void bindView(final ViewGroup rootView) {
        // The superclass resolves rootView from these two ids.
        super.bindView(rootView, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The title view is looked up only once and cached, so later binds reuse the first view
        // found.
        if (titleView == null) {
            titleView = (TextView) this.rootView.findViewById(R.id.ksad_card_tips_title);
        }

        this.rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(final View v) {
        // Only clicks on the root view itself are passed on.
        if (v.equals(rootView)) {
            rewardPresenter.handleClick(1, rewardPresenter.mContext, 1, 1);
        }
    }

    @Override
    public final void bindData(final CardTipsInfo data) {
        super.bindData(data);
        AdTemplate adTemplate = data.getAdTemplate();
        // If the template, the title or the title view is null, the text is left unchanged.
        if (adTemplate != null) {
            String tiptext = LiveAdHelper.getAdInfo(adTemplate).title;
            if (tiptext != null && titleView != null) {
                titleView.setText(tiptext);
            }
        }
    }
}
