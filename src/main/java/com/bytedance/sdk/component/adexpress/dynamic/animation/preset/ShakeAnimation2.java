/*
 * Builds one animator that swings the property named by a decoded string from 0 to +20 dp, back
 * through 0 to −20 dp, and back to 0. Both dp values are converted to pixels for the app context.
 * The delay, repeat and interpolator settings are added by applyConfig.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import obfuscation.text.codec.runtime.decoder.TextDecoder;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation2 extends BaseAnimation {

    public ShakeAnimation2(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // The five keyframes are spaced evenly over the duration. With a 1-second duration, each
        // quarter (0 to +20 dp, to 0, to −20 dp, to 0) takes 250 ms. Starting and ending at 0 lets
        // the repeats join without a jump.
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, TextDecoder.decode(new byte[]{}, 185),
                                new float[] {
                                        0.0f,
                                        DisplayUtils.dipToPxHalfUp(AdContext.getContext(), 20f),
                                        0.0f,
                                        -DisplayUtils.dipToPxHalfUp(AdContext.getContext(), 20f),
                                        0.0f
                                }
                        )
                        .setDuration((int) (params.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(objectAnimator));

        return animators;
    }



}
