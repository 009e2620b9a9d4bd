/*
 * Fades a view in from 0 to 1 over the configured duration. When the view is an ImageView inside a
 * DynamicImageView, the wrapper is animated instead. Clipping is turned back on for that wrapper
 * and its parent, which are the same two levels the factory left unclipped, so the fade stays
 * inside the wrapper's bounds.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

public class ImageFadeAnimation extends BaseAnimation {

    public ImageFadeAnimation(View view, AnimationConfig params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Reassigns the inherited view field, so the animator below targets the wrapper and not
        // the image.
        if (view instanceof ImageView && view.getParent() instanceof DynamicImageView) {
            view = (View) view.getParent();
            ((ViewGroup) view).setClipChildren(true);
            ((ViewGroup) view.getParent()).setClipChildren(true);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 57), 0f, 1f)
                .setDuration((int) (params.getDuration() * 1000));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(applyConfig(animator));
        return animators;
    }

}
