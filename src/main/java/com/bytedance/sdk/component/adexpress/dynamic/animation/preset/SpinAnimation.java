/*
 * Builds one animator that takes the property named by a decoded string from 0 to 360 over the
 * configured duration. applyConfig sets the repeat mode, which decides whether each cycle restarts
 * at 0 or runs back from 360.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import android.animation.ObjectAnimator;
import android.view.View;

import com.obfuscation.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class SpinAnimation extends BaseAnimation {

    public SpinAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // The duration is in seconds, so 2 becomes 2000 ms for one 0-to-360 pass.
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 227),
                                new float[]{0.0f, 360.0f})
                        .setDuration((int) (params.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(objectAnimator));

        return animators;
    }

}
