/*
 * Slides a view between an offset and its resting position on both axes. The configured x and y
 * are converted from dp to pixels. By default the view starts at that offset and moves to 0, while
 * one direction starts at 0 and moves out to the offset. In right-to-left layouts the x values are
 * negated.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import com.shield.strings.codec.StringDecoder;
import shield.runtime.strings.codec.impl.OpenOptions;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;
import com.bytedance.sdk.component.adexpress.util.LayoutDirectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TranslateAnimation extends BaseAnimation {

    public TranslateAnimation(View view, AnimationConfig params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float startX = DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getTranslateX());
        float startY = DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getTranslateY());
        float endX = 0;
        float endY = 0;
        // This direction moves away from the origin instead of into it
        if (StringDecoder.decode(new byte[]{}, 47).equals(params.getDirection())) {
            startX = 0;
            startY = 0;
            endX = DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getTranslateX());
            endY = DisplayUtils.dipToPxHalfUp(AdContext.getContext(), params.getTranslateY());
        }

        // For example, translateX of 20 dp at density 2 gives 40 px, so in right-to-left the view
        // starts at -40 and ends at 0, arriving from the other side. The Y values are unchanged.
        if (LayoutDirectionUtils.isRtl(view.getContext())) {
            startX = -startX;
            endX = -endX;
        }

        // Applies the start offset straight away, so the view sits there even before the animators
        // run.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        // Both animators share the duration, and the list holds x first, then y.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 63), startX, endX)
                .setDuration((int) (params.getDuration() * 1000));
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, OpenOptions.decode(new byte[]{}, 78), startY, endY)
                .setDuration((int) (params.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(animatorX));
        animators.add(applyConfig(animatorY));
        return animators;
    }
}
