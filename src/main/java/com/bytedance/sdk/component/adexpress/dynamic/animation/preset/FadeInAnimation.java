/*
 * Fades a view in by running a decoded float property from 0 to 1 over the configured duration.
 * Before returning the one-element list, it turns off child clipping on three ancestor levels and
 * stores the config's tag value on the view.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class FadeInAnimation extends BaseAnimation {

    public FadeInAnimation(View view, AnimationConfig params) {
        super(view, params);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The view needs at least three ancestors that are ViewGroups, because each level below is
        // cast and dereferenced with no null or type check.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 30), 0f, 1f)
                .setDuration((int) (params.getDuration() * 1000));
        ((ViewGroup) view.getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent().getParent()).setClipChildren(false);
        // Stored under a fixed tag key, so other code can read the value back with the same key.
        view.setTag(2097610712, params.getTagValue());
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(animator));
        return animators;
    }
}
