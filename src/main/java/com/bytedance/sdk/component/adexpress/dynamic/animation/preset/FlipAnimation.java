/*
 * Builds one float animator that flips a view by running a decoded property from 0 to 1, or from 1
 * to 0 in right-to-left layouts. It first stores the configured rotation on the view under a fixed
 * tag key.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.LayoutDirectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FlipAnimation extends BaseAnimation {

    public FlipAnimation(View view, AnimationConfig params) {
        super(view, params);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        view.setTag(2097610711, params.getRotation());
        int startValue = 0;
        int endValue = 1;
        // Swapping the two ends mirrors the flip for right-to-left locales and keeps the same
        // duration.
        if (view != null && LayoutDirectionUtils.isRtl(view.getContext())) {
            startValue = 1;
            endValue = 0;
        }
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 3), startValue, endValue)
                        .setDuration((int) (params.getDuration() * 1000));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(animator));
        return animators;
    }
}
