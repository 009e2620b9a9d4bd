/*
 * Builds one float animator that moves the view between a start and an end value, both given by
 * the config as percentages. The shared delay, repeat and interpolator settings come from
 * BaseAnimation.applyConfig. The view is set to the start value first, so it already shows that
 * value during any start delay.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import obfuscation.text.codec.runtime.decoder.TextDecoder;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class AlphaAnimation2 extends BaseAnimation {

    public AlphaAnimation2(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Config values are percentages, so a start value of 40 becomes 0.4 and an end value of
        // 100 becomes 1.0.
        float startAlpha = params.getStartValue() / 100f;
        float endAlpha = params.getEndValue() / 100f;
        // When the direction matches this decoded value and the delay is not positive, the ends
        // are swapped, so 0→100 plays as 1.0→0.0.
        if (TextDecoder.decode(new byte[]{}, 250)
                .equals(params.getDirection()) && params.getDelay() <= 0) {
            // switch value
            float tmp = endAlpha;
            endAlpha = startAlpha;
            startAlpha = tmp;
        }

        view.setAlpha(startAlpha);

        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(
                        view,
                        TextDecoder.decode(new byte[]{}, 117),
                        new float[]{startAlpha, endAlpha})
                        .setDuration((int) (params.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(objectAnimator));

        return animators;
    }

}
