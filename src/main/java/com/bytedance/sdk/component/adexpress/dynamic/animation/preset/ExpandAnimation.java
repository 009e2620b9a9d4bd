/*
 * Reveals a view by fading it in while a size value grows from 0 to the view's layout size. Two
 * animators share one duration: a 0-to-1 float animator on the view, and an int animator that
 * drives a HeightUpdater. The HeightUpdater either resizes the layout height or, for one expand
 * type, slides the view and counter-slides its children. The height and width are read from the
 * layout params when the animators are built. The fade's end listener pushes the captured height
 * through the updater so the view finishes at full size.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import com.shield.strings.codec.StringDecoder;
import shield.runtime.strings.codec.impl.OpenOptions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class ExpandAnimation extends BaseAnimation {

    /**
     * The layout height and width captured when the animators are built. The updater's translation
     * branch and the end listener both measure against this height.
     */
    private float height;
    private float width;

    public ExpandAnimation(View view, AnimationConfig params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {

        // Reassigns the inherited view field, so everything below, including the translation
        // branch in setHeight, works on the enclosing widget instead of the image.
        if (view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            view = (View) view.getParent();
        }

        // Starts fully transparent so nothing appears before the first fade frame.
        view.setAlpha(0f);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 58), 0f, 1f).setDuration((int) (params.getDuration() * 1000));
        holder = new HeightUpdater(view);
        // These come from the layout params, not from measurement, so getLayoutParams must not
        // return null at this point.
        height = view.getLayoutParams().height;
        width = view.getLayoutParams().width;
        int targetValue = (int) height;
        String propertyName = StringDecoder.decode(new byte[]{}, 44);
        // Some expand types animate the width instead of the height
        if (StringDecoder.decode(new byte[]{}, 206).equals(params.getExpandType())
                || StringDecoder.decode(new byte[]{}, 110).equals(params.getExpandType())) {
            propertyName = StringDecoder.decode(new byte[]{}, 224);
            targetValue = (int) width;

        }
        // ObjectAnimator looks up a setter on the holder that matches the property name and calls
        // it each frame with ints from 0 to the target. For example, a 120 px height feeds values
        // 0 through 120.
        ObjectAnimator expandAnimator = ObjectAnimator.ofInt(holder, propertyName, 0, targetValue).setDuration((int) (params.getDuration() * 1000));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(alphaAnimator));
        animators.add(applyConfig(expandAnimator));
        // The listener sits on the fade animator, not the size animator. When the fade ends it
        // applies the captured height through the holder.
        animators.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                holder.setHeight((int) height);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {

            }
        });
        return animators;
    }

    /**
     * Replaced on each createAnimators call and read later by the end listener.
     */
    private HeightUpdater holder;

    public class HeightUpdater {

        private View view;

        public HeightUpdater(View view) {
            this.view = view;
        }

        /**
         * The height argument is the current animated value, while ExpandAnimation.this.height is
         * the full captured height.
         */
        public void setHeight(int height) {
            if (OpenOptions.decode(new byte[]{}, 162).equals(params.getExpandType())) {
                // Reveal by shifting the widget and counter-shifting its children
                if (ExpandAnimation.this.view instanceof ViewGroup) {
                    // Children move by the current value minus the full height, and the widget
                    // moves the other way. With a full height of 120 and a current value of 30,
                    // the children shift by -90 and the widget by +90, so the children keep their
                    // place while the widget slides. At 120 both offsets are 0.
                    for (int i = 0; i < ((ViewGroup) ExpandAnimation.this.view).getChildCount(); i++) {
                        ((ViewGroup) ExpandAnimation.this.view).getChildAt(i).setTranslationY(height - ExpandAnimation.this.height);
                    }
                }
                ExpandAnimation.this.view.setTranslationY(ExpandAnimation.this.height - height);
            } else {
                // Other expand types resize the layout instead. They use the holder's own view,
                // which is the view the outer field held when the holder was built.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);
                view.requestLayout();
            }
        }

    }

}
