/*
 * Builds two animators of the same duration, and start launches them together. One goes from the
 * view's layout width to 0, and the other goes from 0 to 1. Both pass through applyConfig, so they
 * share the same delay, repeats and interpolator.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import android.animation.ObjectAnimator;
import android.view.View;

import com.obfuscation.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class SlideInAnimation extends BaseAnimation {

    public SlideInAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Reads the width from the layout params, so the view must already have them. A fixed
        // width of 300 px moves the view 300 px to the right before the first frame, while
        // MATCH_PARENT (-1) gives an offset of -1.
        int width = view.getLayoutParams().width;
        view.setTranslationX(width);

        ObjectAnimator objectAnimatorTranslate = ObjectAnimator.ofFloat(view,
                        StringDecoder.decode(new byte[]{}, 236),
                        new float[]{width, 0})
                .setDuration((int) (params.getDuration() * 1000));
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(
                view,
                StringDecoder.decode(new byte[]{}, 134),
                new float[]{0.0f, 1.0f})
                .setDuration((int) (params.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(objectAnimatorTranslate));
        animators.add(applyConfig(objectAnimatorAlpha));

        return animators;
    }

}
