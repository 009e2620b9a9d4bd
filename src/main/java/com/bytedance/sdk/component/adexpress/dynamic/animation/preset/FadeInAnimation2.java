/*
 * Stores the config's tag value on the view, then builds one animator that runs from 0 to 1 on the
 * property named by a decoded string. It lasts the configured duration, and applyConfig adds the
 * shared delay, repeat and interpolator settings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.obfuscation.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class FadeInAnimation2 extends BaseAnimation {

    public FadeInAnimation2(View view, AnimationConfig config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Stores the tag value under a fixed key, so other code can read it back with getTag and
        // the same key.
        view.setTag(2097610709,  params.getTagValue());

        // The duration is configured in seconds, so 0.8 becomes 800 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                view,
                StringDecoder.decode(new byte[]{}, 77),
                new float[]{0.0f, 1.0f})
                .setDuration((int) (params.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(objectAnimator));

        return animators;
    }

}
