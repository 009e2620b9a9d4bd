/*
 * Card view for the coupon dialog: it inflates its layout, fills title, value, base and button
 * texts from the ad's first coupon, and plays a timed enter, hold and exit sequence. bindData
 * fills the texts and then posts a task that starts the enter animation; when that ends, an event
 * is reported, the background image fades over the coupon show duration, and the exit animation is
 * scheduled after that same duration. The exit animation runs the card's properties down to zero,
 * moves it toward cardRect when a position is given, and on completion calls
 * DialogListener.onCloseAnimationEnd.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.stringguard.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.card.BaseCardView;
import com.kwad.components.ad.reward.card.CardTipsInfo;
import com.kwad.components.ad.reward.config.AdTemplateUtils;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.screen.utils.ScreenUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import stringguard.text.codec.runtime.core.TextDecoder;

public final class CouponDialogView extends BaseCardView implements View.OnClickListener {

    private final ViewGroup rootView;

    // contents
    private View cardView;
    private ImageView bgImageView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    // buttons
    private Button actionButton;

    // 数据和参数
    @Nullable
    private DialogListener listener;

    /**
     * Position of the source card, read only by createExitAnimator; it may be null, and only its
     * first two entries are used.
     */
    private int[] cardRect;

    public CouponDialogView(Context context, @Nullable ViewGroup parent, @Nullable int[] cardRect) {
        this.cardRect = cardRect;
        // Inflates without attaching to parent, which may be null; the caller receives rootView
        // through getRootView and places it itself.
        rootView = (ViewGroup) ContextHelper.inflateLayout(context, R.layout.ksad_reward_coupon_dialog, parent, false);
        bindViews(rootView);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Only the action button triggers a coupon click; any other view registered here is
        // ignored.
        if (v.equals(actionButton)) {
            if (listener != null) {
                listener.onCouponClick();
            }
        }
    }

    // 开始退场
    private void runExitAnimation() {
        // A new animator is built on each call, so the card's position is measured when the exit
        // actually starts.
        final Animator animator = createExitAnimator(cardView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Detaches itself before notifying, so this animator reports the end at most once
                // through this callback.
                animator.removeListener(this);
                if (listener != null) {
                    listener.onCloseAnimationEnd();
                }
            }
        });
        animator.start();
    }

    private static Animator createFadeAnimator(CouponDialogView dialogView, ImageView imageView, long duration) {
        // Passes the image and duration straight through; the dialogView argument plays no part in
        // the result.
        final Animator animator = createFadeOutAnimator(imageView, duration);
        return animator;
    }

    private static Animator createFadeOutAnimator(ImageView imageView, long duration) {
        // Starting from the image's current alpha avoids a jump when the view is already partly
        // faded.
        final float start = imageView.getAlpha();
        final ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, TextDecoder.decode(new byte[]{}, 137), start, 0.f);
        anim.setDuration(duration);
        return anim;
    }

    //【卡片逻辑】入场动画
    private static Animator createEnterAnimator(View cardView) {
        // Both properties run from 0 to 1 together, and the set's 300 ms duration is applied to
        // each of them.
        final ObjectAnimator firstGrow = ObjectAnimator.ofFloat(cardView, TextDecoder.decode(new byte[]{}, 130), 0f, 1f);
        final ObjectAnimator secondGrow = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 99), 0f, 1f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(firstGrow, secondGrow);
        return animatorSet;
    }

    // 【卡片逻辑】退场动画
    private Animator createExitAnimator(View cardView) {
        // Cubic-bezier control points for the two 1-to-0 animations; the movement below uses its
        // own curve.
        final Interpolator interpolator0 = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1);
        final ObjectAnimator firstShrink = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 177), 1, 0f);
        final ObjectAnimator secondShrink = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 105), 1, 0f);
        firstShrink.setInterpolator(interpolator0);
        secondShrink.setInterpolator(interpolator0);

        ObjectAnimator deltaX = null;
        ObjectAnimator deltaY = null;
        final int[] rect = cardRect;
        // Movement is added only when cardRect has at least two entries and the card's center can
        // be measured; otherwise the set plays without it.
        if (rect != null && rect.length >= 2) {
            final int[] pos = ScreenUtils.getViewCenterInWindow(cardView);
            if (pos != null) {
                final Interpolator interpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.83f, 1);
                // Offsets are the source position minus the card's current center, e.g. cardRect
                // (100, 800) and center (540, 960) give -440 and -160.
                deltaX = ObjectAnimator.ofFloat(cardView, TextDecoder.decode(new byte[]{}, 108), cardRect[0] - pos[0]);
                deltaY = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 11), cardRect[1] - pos[1]);
                deltaX.setInterpolator(interpolator);
                deltaY.setInterpolator(interpolator);
            }
        }

        // Running from 1 to 1 changes nothing, so this step only delays the 1-to-0 step that plays
        // after it in sequenceSet.
        final ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 89), 1f, 1f);
        holdAnimator.setDuration(200);
        final ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[]{}, 39), 1f, 0f);
        dropAnimator.setDuration(200);
        final AnimatorSet sequenceSet = new AnimatorSet();
        sequenceSet.playSequentially(holdAnimator, dropAnimator);


        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500L);
        // deltaX and deltaY are always created together, so checking one is enough to know both
        // exist.
        if (deltaX != null) {
            animatorSet.playTogether(firstShrink, secondShrink, sequenceSet, deltaX, deltaY);
        } else {
            animatorSet.playTogether(firstShrink, secondShrink, sequenceSet);
        }
        return animatorSet;
    }

    /**
     * Implemented by the fragment, which dismisses the dialog in both callbacks.
     */
    public interface DialogListener {
        void onCouponClick();

        void onCloseAnimationEnd();
    }

    public final void setListener(@Nullable DialogListener listener) {
        this.listener = listener;
    }

    // 绑定基础视图元素
    private void bindViews(ViewGroup group) {
        // init views
        cardView = group.findViewById(R.id.ksad_coupon_dialog_card);
        // The layout must contain every one of these ids; actionButton is dereferenced right
        // after, so a missing button fails here.
        bgImageView = (ImageView) group.findViewById(R.id.ksad_coupon_dialog_bg);
        titleView = (TextView) group.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = (TextView) group.findViewById(R.id.ksad_coupon_dialog_content);
        descView = (TextView) group.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = (Button) group.findViewById(R.id.ksad_coupon_dialog_btn_action);

        // set view attributes
        actionButton.setOnClickListener(this);
    }

    // 绑定优惠券数据
    @Override
    public final void bindData(final CardTipsInfo cardTipsInfo) {
        // The texts are filled before the posted task runs, so they are already in place when the
        // card appears.
        super.bindData(cardTipsInfo);
        fillCoupon(CouponContent.fromTemplate(cardTipsInfo.getAdTemplate()));
        // The same value sets both the fade length and the delay before the exit, so the exit is
        // scheduled to begin as the fade finishes.
        final long duration = AdTemplateUtils.getCouponShowDuration();

        // Posting to rootView defers the enter animation to the view's message queue, after this
        // bind call has returned.
        rootView.post(new BackgroundTask() {
            @Override
            public void doTask() {
                // start enter animation
                final Animator enterAnimator = createCardEnterAnimator(CouponDialogView.this, cardView);
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        enterAnimator.removeListener(this);
                        // The event is reported only once the enter animation has finished, not
                        // when the data is bound.
                        AdLogReporter.reportEvent(cardTipsInfo.getAdTemplate(), 169, null);
                        createFadeAnimator(CouponDialogView.this, bgImageView, duration).start();
                        ThreadUtils.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runExitAnimation();
                            }
                        }, null, duration);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    private static Animator createCardEnterAnimator(CouponDialogView dialogView, View cardView) {
        final Animator animator = createEnterAnimator(cardView);
        return animator;
    }

    // 绑定优惠券的文案
    private void fillCoupon(CouponContent content) {
        // A null content, from an ad with no coupon, leaves every view with whatever text the
        // layout supplies.
        if (content == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(content.getTitle());
        }
        if (contentView != null) {
            contentView.setText(content.buildValueSpannable(rootView.getContext()));
        }
        if (descView != null) {
            descView.setText(content.getBaseText());
        }
        // 按钮文案
        if (actionButton != null) {
            actionButton.setText(content.getActionText());
        }
    }

    /**
     * 内部类：优惠券数据
     */
    public final static class CouponContent {
        /**
         * Immutable display texts taken from a single CouponInfo; only the static factories create
         * instances.
         */
        private CharSequence title;
        private CharSequence valueText;
        private CharSequence baseText;
        private CharSequence actionText;

        @Nullable
        public static CouponContent fromTemplate(AdTemplate adTemplate) {
            // Only the first coupon of the list is used; a missing product info or an empty list
            // yields null.
            final AdProductInfo productInfo = AdInfoHelper.getAdProductInfo(AdTemplateHelper.getAdInfo(adTemplate));
            if (productInfo != null) {
                if (productInfo.couponList != null && productInfo.couponList.size() > 0) {
                    return fromCouponInfo(productInfo.couponList.get(0));
                }
            }
            return null;
        }

        private CouponContent(@NonNull CouponInfo couponInfo) {
            title = couponInfo.displayTitle;
            valueText = couponInfo.displayValue;
            // A non-empty displayBase is inserted into a decoded format string, while an empty or
            // null one becomes an empty string instead.
            if (!TextUtils.isEmpty(couponInfo.displayBase)) {
                baseText = String.format(TextDecoder.decode(new byte[]{}, 239), couponInfo.displayBase);
            } else {
                baseText = "";
            }

            actionText = couponInfo.displayActionWords;
        }

        @Nullable
        private static CouponContent fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }
            return new CouponContent(couponInfo);
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getBaseText() {
            return baseText;
        }

        public CharSequence getActionText() {
            return actionText;
        }

        /**
         * 构建金额文本，首个字符使用前缀字号
         *
         * @param context 上下文
         */
        public CharSequence buildValueSpannable(Context context) {
            // The prefix size comes from a dimension resource, already converted to pixels, which
            // is what AbsoluteSizeSpan takes here.
            final int prefixTextSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(prefixTextSize);
            // The decoded prefix is placed before valueText, so the enlarged first character
            // belongs to the prefix rather than to the amount.
            SpannableString spannableString = new SpannableString(new StringBuilder(TextDecoder.decode(new byte[]{}, 21)).append(valueText).toString());
            // start 0, end 1
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
}
