// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.vf.keyframe.KeyframeAnimationBase: a keyframe animation
// of one widget property kind; it keeps the widget, the kind, the frames given by fraction and the value holders its
// subclass builds. Only the members its callers use.
package com.bytedance.adsdk.ugeno.vf.keyframe;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimationType;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class KeyframeAnimationBase {
    public Context json;
    public BaseWidget widget;
    public AnimationType animationType;
    public List<Keyframe> startKeyframes = new ArrayList<>();
    public List<PropertyValuesHolder> valuesHolders = new ArrayList<>();
    private final Map<Float, String> frameMap;

    public KeyframeAnimationBase(Context context, BaseWidget widget, String type, Map<Float, String> frameMap) {
        this.json = context;
        this.widget = widget;
        this.animationType = AnimationType.fromName(type);
        this.frameMap = frameMap;
    }

    public abstract List<PropertyValuesHolder> createValuesHolders();

    /** The widget's current value first, then each given frame in fraction order. */
    public void prepareKeyframes() {
        addDefaultKeyframes();
        if (frameMap != null) {
            List<Float> fractions = new ArrayList<>(frameMap.keySet());
            java.util.Collections.sort(fractions);
            for (Float fraction : fractions) addKeyframe(fraction, frameMap.get(fraction));
        }
    }

    public abstract void addDefaultKeyframes();

    public abstract void addKeyframe(float fraction, String value);

    public abstract TypeEvaluator createEvaluator();
}
