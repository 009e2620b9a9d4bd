/*
 * Scales a view between 1 and the configured x and y factors with two animators that share one
 * duration. The constructor turns off child and padding clipping on the parent, and on up to two
 * more ancestors while they are DynamicBaseWidgets, so the scaled view can draw past them. The
 * direction decides whether the view grows from 1 to the configured scale or shrinks from it back
 * to 1.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import com.shield.strings.codec.StringDecoder;
import shield.runtime.strings.codec.impl.OpenOptions;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class ScaleAnimation2 extends BaseAnimation {

    public ScaleAnimation2(View view, AnimationConfig params) {
        super(view, params);
        // The direct parent always loses clipping, whatever its type. Higher ancestors lose it
        // only while each one is a DynamicBaseWidget, and the walk stops at the first that is not.
        // Every non-null parent is cast to ViewGroup.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.setClipChildren(false);
            parent.setClipToPadding(false);

            parent = (ViewGroup) parent.getParent();
            if (parent != null && parent instanceof DynamicBaseWidget) {
                parent.setClipChildren(false);
                parent.setClipToPadding(false);
                parent = (ViewGroup) parent.getParent();
                if (parent != null && parent instanceof DynamicBaseWidget) {
                    parent.setClipChildren(false);
                    parent.setClipToPadding(false);
                }
            }
        }
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float endX = 1f;
        float endY = 1f;
        float startX = (float) params.getScaleX();
        float startY = (float) params.getScaleY();
        String direction = params.getDirection();
        // These two directions shrink back from the configured scale; all others grow to it
        if (!StringDecoder.decode(new byte[]{}, 194).equals(direction)
                && !OpenOptions.decode(new byte[]{}, 94).equals(direction)) {
            // For example, a scale of 1.2 with a growing direction animates 1 to 1.2. With either
            // of the two shrinking directions it animates 1.2 to 1.
            endX = startX;
            endY = startY;
            startX = 1f;
            startY = 1f;
        }
        // Stores the config's tag on the view under a fixed key before the animators are built.
        view.setTag(2097610710, params.getTag());
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 222), startX, endX)
                .setDuration((int) (params.getDuration() * 1000));
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, OpenOptions.decode(new byte[]{}, 4), startY, endY)
                .setDuration((int) (params.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(animatorX));
        animators.add(applyConfig(animatorY));
        return animators;
    }

}
