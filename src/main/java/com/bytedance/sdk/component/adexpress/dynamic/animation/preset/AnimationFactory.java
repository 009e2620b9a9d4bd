/*
 * Picks and builds one preset animation for a view from its config. Callers get the shared factory
 * through getInstance, then call createAnimation with the target view and its config. Before
 * choosing, createAnimation turns off child clipping on the view's parent and grandparent so the
 * animated content can draw outside them. It then compares the config's type string with a fixed
 * series of decoded names and constructs the first preset that matches. A null config or a type
 * that matches no name gives null, so callers must check the result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import shield.runtime.strings.codec.impl.OpenOptions;

import android.view.View;
import android.view.ViewGroup;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

public class AnimationFactory {

    /**
     * Marked volatile so that the double-checked lazy set-up in getInstance hands other threads a
     * fully constructed factory.
     */
    private static volatile AnimationFactory instance;

    private AnimationFactory() {
    }

    public static AnimationFactory getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating a factory.
        if (instance == null) {
            synchronized (AnimationFactory.class) {
                if (instance == null) {
                    instance = new AnimationFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new animation object on every call. targetView must not be null, because its parent
     * is read right after the params check. Each non-null parent level is cast to ViewGroup.
     */
    public BaseAnimation createAnimation(View targetView, AnimationConfig params) {
        if (params == null) return null;
        if (targetView.getParent() != null) {
            ((ViewGroup) targetView.getParent()).setClipChildren(false);
        }
        if (targetView.getParent() != null && targetView.getParent().getParent() != null) {
            ((ViewGroup) targetView.getParent().getParent()).setClipChildren(false);
        }
        // The branches are tried top to bottom and the first equal name wins. A null type matches
        // nothing, because equals is called on the decoded string, so it falls through to null.
        String animationType = params.getType();
        if (OpenOptions.decode(new byte[]{}, 223).equals(animationType)) {
            return new ScaleAnimation2(targetView, params);
        } else if (StringDecoder.decode(new byte[]{}, 142).equals(animationType)) {
            return new FadeInAnimation(targetView, params);
        } else if (StringDecoder.decode(new byte[]{}, 32).equals(animationType)) {
            return new TranslateAnimation(targetView, params);
        } else if (StringDecoder.decode(new byte[]{}, 220).equals(animationType)) {
            return new ShakeAnimation2(targetView, params);
        } else if (StringDecoder.decode(new byte[]{}, 89).equals(animationType)) {
            return new FadeInAnimation2(targetView, params);
        } else if (StringDecoder.decode(new byte[]{}, 232).equals(animationType)) {
            return new FlipAnimation(targetView, params);
        } else if (OpenOptions.decode(new byte[]{}, 223).equals(animationType)) {
            return new ShakeAnimation(targetView, params);
        } else if (OpenOptions.decode(new byte[]{}, 203).equals(animationType)) {
            return new AlphaAnimation2(targetView, params);
        } else if (OpenOptions.decode(new byte[]{}, 189).equals(animationType)) {
            return new ExpandAnimation(targetView, params);
        } else if (OpenOptions.decode(new byte[]{}, 12).equals(animationType)) {
            return new SpinAnimation(targetView, params);
        } else if (OpenOptions.decode(new byte[]{}, 26).equals(animationType)) {
            return new SlideInAnimation(targetView, params);
        } else if (StringDecoder.decode(new byte[]{}, 240).equals(animationType)) {
            return new ImageFadeAnimation(targetView, params);
        } else if (OpenOptions.decode(new byte[]{}, 115).equals(animationType)) {
            return new BounceAnimation(targetView, params);
        } else {
            return null;
        }
    }


}
