/*
 * Turns a NodeData description into property animations on one View and draws a ripple circle on a
 * Canvas. The constructor stores the view and config and creates one AnimatorSet and one
 * anti-aliased Paint. startAnimations builds an ObjectAnimator per non-null child style and starts
 * them through that set, and cancelAnimations cancels it. drawRipple uses the center from
 * setCenter and draws only after startAnimations has stored a ripple color.
 */
package com.bytedance.adsdk.ugeno.animation;

import strings.encoded.runtime.codec.decoder.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.encoded.strings.codec.TextDecoder;
import com.bytedance.adsdk.ugeno.util.ValueParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画
 */
public class ViewAnimator {
    private View view;
    private NodeData config;

    /**
     * Created once in the constructor and shared by startAnimations and cancelAnimations.
     */
    private AnimatorSet animatorSet;

    public Paint ripplePaint;
    private int centerX;
    private int centerY;
    private String rippleColor;

    public ViewAnimator(View view, NodeData nodeData) {
        this.view = view;
        this.config = nodeData;

        animatorSet = new AnimatorSet();

        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
    }

    public static View getView(ViewAnimator animator) {
        return animator.view;
    }

    public void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void startAnimations() {
        ArrayList<Animator> animators = new ArrayList<>();
        List<NodeData.NodeStyle> einfos = config.getChildren();
        // A null or empty style list returns before anything is added to or started on the set.
        if (einfos == null || einfos.size() <= 0) {
            return;
        }

        // 添加每个动画对象
        for (NodeData.NodeStyle e : einfos) {
            if (e == null) {
                continue;
            }

            ObjectAnimator objectAnimator = new ObjectAnimator();
            // The style's delay is used as this animator's duration and its offset as its start
            // delay.
            objectAnimator.setDuration(e.getDelay());
            if (TextUtils.equals(e.getType(), StringDecoder.decode(new byte[]{}, 253))) {
                objectAnimator.setPropertyName(StringDecoder.decode(new byte[]{}, 61));
            } else if (TextUtils.equals(e.getType(), TextDecoder.decode(new byte[]{}, 189))) {
                objectAnimator.setPropertyName(TextDecoder.decode(new byte[]{}, 107));
            } else {
                // Two decoded type names map to other property names; any other type is used
                // directly as the view property to animate.
                objectAnimator.setPropertyName(e.getType());
            }
            objectAnimator.setStartDelay(e.getOffset());
            objectAnimator.setTarget(view);

            // One type animates ints and all others animate floats over the range margin to
            // height; e.g. margin 0 and height 1 animate 0f to 1f.
            if (TextUtils.equals(e.getType(), StringDecoder.decode(new byte[]{}, 80))) {
                objectAnimator.setIntValues((int) e.getMargin(), (int) e.getHeight());
            } else {
                objectAnimator.setFloatValues(e.getMargin(), e.getHeight());
            }

            // A non-zero config weight overrides each style's width as the repeat count; e.g.
            // weight 2.0 gives 2 repeats for every animator, while weight 0 falls back to the
            // style's width.
            int count = (int) config.getWeight();
            if (count != 0) {
                objectAnimator.setRepeatCount(count);
            } else {
                objectAnimator.setRepeatCount((int) e.getWidth());
            }

            // ArgbEvaluator makes this type interpolate its values as ARGB colors rather than
            // plain numbers.
            if (TextUtils.equals(e.getType(), StringDecoder.decode(new byte[]{}, 191))) {
                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                objectAnimator.setEvaluator(argbEvaluator);
            }

            // The config id wins, and the style's source is used only when the id is null or
            // empty; one decoded value selects REVERSE, anything else RESTART.
            String id = config.getId();
            if (TextUtils.isEmpty(id)) {
                id = e.getSource();
            }
            if (TextUtils.equals(id, StringDecoder.decode(new byte[]{}, 42))) {
                objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            } else {
                objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            }

            // A non-empty values array replaces the margin-to-height range set above.
            if (e.getValues() != null && e.getValues().length > 0) {
                objectAnimator.setFloatValues(e.getValues());
            }

            if (TextUtils.equals(e.getType(), StringDecoder.decode(new byte[]{}, 69))) {
                // 默认设置底部
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        getView(ViewAnimator.this).setPivotX(getView(ViewAnimator.this).getWidth() / 2f);
                        getView(ViewAnimator.this).setPivotY(getView(ViewAnimator.this).getHeight());
                    }
                });
            }

            if (TextUtils.equals(e.getType(), TextDecoder.decode(new byte[]{}, 109))) {
                // Kept for drawRipple; if several styles match, the last one wins.
                rippleColor = e.getLabel();
            }

            String content = e.getContent();
            if (content.equals(StringDecoder.decode(new byte[]{}, 106))
                    || content.equals(StringDecoder.decode(new byte[]{}, 159))) {
                objectAnimator.setInterpolator(new LinearInterpolator());
            } else if (content.equals(TextDecoder.decode(new byte[]{}, 237))) {
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            } else if (content.equals(TextDecoder.decode(new byte[]{}, 82))) {
                objectAnimator.setInterpolator(new DecelerateInterpolator());
            } else if (content.equals(TextDecoder.decode(new byte[]{}, 16))) {
                objectAnimator.setInterpolator(new AccelerateInterpolator());
            }
            animators.add(objectAnimator);
        }

        // 设置动画时长
        if (config.getDelay() != 0) {
            animatorSet.setDuration(config.getDelay());
        }
        animatorSet.setStartDelay(config.getDuration());

        // 添加动画
        String type2 = config.getType2();
        // One decoded type2 value plays the animators in sequence; any other value, null included,
        // plays them together.
        if (TextUtils.equals(type2, TextDecoder.decode(new byte[]{}, 82))) {
            animatorSet.playSequentially(animators);
        } else {
            animatorSet.playTogether(animators);
        }
        animatorSet.start();
    }

    public void setCenter(int width, int height) {
        // Integer halves, e.g. 101x50 gives center (50, 25).
        centerX = width / 2;
        centerY = height / 2;
    }

    public void drawRipple(Canvas canvas, RippleParams params) {
        try {
            // Nothing is drawn while ripple is 0 or before a ripple color has been stored.
            if (params.getRipple() == 0 || TextUtils.isEmpty(rippleColor)) {
                return;
            }
            // The color is parsed on every draw and painted at alpha 90 of 255. The radius is
            // twice the smaller center coordinate times ripple; e.g. center (50, 25) and ripple
            // 0.5 give 2*25*0.5 = 25.
            int color = ValueParser.parseColor(rippleColor);
            ripplePaint.setColor(color);
            ripplePaint.setAlpha((int) (90)); // 透明度
            ((ViewGroup) view.getParent()).setClipChildren(true);
            // 在中心点的位置画一个圆形, 随着ripple的变化而变化
            canvas.drawCircle(centerX, centerY, (Math.min(centerX, centerY) * 2) * params.getRipple(), ripplePaint);
        } catch (Throwable e) {
            e.getMessage();
        }
    }
}
