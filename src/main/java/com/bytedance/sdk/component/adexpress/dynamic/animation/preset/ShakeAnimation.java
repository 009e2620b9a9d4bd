/*
 * Shakes a view with one float animator whose keyframes are 0, amplitude, 0, amplitude, 0. The
 * view swings out to the amplitude twice and ends where it began. The four legs split the
 * animation fraction evenly, so with a 1 s duration each leg covers a quarter of it.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import shield.runtime.strings.codec.impl.OpenOptions;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation extends BaseAnimation {

    public ShakeAnimation(View view, AnimationConfig params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, OpenOptions.decode(new byte[]{}, 226),
                        0, params.getShakeAmplitude(), 0, params.getShakeAmplitude(), 0)
                .setDuration((int) (params.getDuration() * 1000));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(animator));
        return animators;
    }
}
