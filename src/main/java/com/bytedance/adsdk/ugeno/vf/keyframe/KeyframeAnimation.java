/*
 * Builds keyframe animations for properties with two components, such as X and Y. Each keyframe
 * value is a two-element JSON array. Its first number goes to the start keyframe list and its
 * second to the end keyframe list. createValuesHolders turns the two lists into two
 * PropertyValuesHolders, named from the animation type's property name and both interpolated as
 * floats. Default keyframes at fraction 0 come from the widget's current translation or scale.
 * Translation values are converted from dp to pixels.
 */
package com.bytedance.adsdk.ugeno.vf.keyframe;

import ad.text.format.TextHelper;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimationType;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class KeyframeAnimation extends KeyframeAnimationBase {
   
   /**
    * Keyframes for the second component, kept in parallel with the base class's startKeyframes
    * list for the first component.
    */
   private List<Keyframe> endKeyframes;
   public KeyframeAnimation(Context context, BaseWidget widget, String type, Map<Float, String> frameMap) {
      super(context, widget, type, frameMap);
      endKeyframes = new ArrayList<>();
   }
   
   
   @Override
   public List<PropertyValuesHolder> createValuesHolders() {
      String name1 = animationType.getPropertyName();
      // The base class's prepareKeyframes() fills both lists through addDefaultKeyframes and
      // addKeyframe before they are turned into arrays.
      prepareKeyframes();
      // The two property names are built from the type's property name plus a different suffix
      // each, so one type yields two animated properties.
      PropertyValuesHolder value1 = PropertyValuesHolder.ofKeyframe(TextHelper.appendDecoded(new byte[]{}, 225, new StringBuilder().append(name1)), startKeyframes.toArray(new Keyframe[0]));
      valuesHolders.add(value1);
      PropertyValuesHolder value2 = PropertyValuesHolder.ofKeyframe(TextHelper.concatDecoded(new byte[]{-85}, 105, new StringBuilder().append(name1)), endKeyframes.toArray(new Keyframe[0]));
      valuesHolders.add(value2);
      
      // Both holders share one evaluator instance, and it is applied only when createEvaluator
      // returns non-null.
      TypeEvaluator evaluator = createEvaluator();
      if (evaluator != null) {
         value1.setEvaluator(evaluator);
         value2.setEvaluator(evaluator);
      }
      
      return valuesHolders;
   }
   
   @Override
   public void addDefaultKeyframes() {
      Keyframe startKft = null;
      Keyframe endKft = null;
      // Only TRANSLATE and SCALE get defaults, and other types add none. Both defaults sit at
      // fraction 0.0 and hold the widget's current X and Y values.
      switch (animationType){
         case TRANSLATE:
            startKft = Keyframe.ofFloat(0.0f, widget.getTranslationX());
            endKft = Keyframe.ofFloat(0.0f, widget.getTranslationY());
            break;
         case SCALE:
            startKft = Keyframe.ofFloat(0.0f, widget.getScaleX());
            endKft = Keyframe.ofFloat(0.0f, widget.getScaleY());
            break;
      }
      
      if (startKft != null) {
         startKeyframes.add(startKft);
      }
      if (endKft != null) {
         endKeyframes.add(endKft);
      }
   }
   
   
   @Override
   public void addKeyframe(float fraction, String value) {
      // Empty values and arrays whose length is not exactly 2 are skipped. Malformed JSON is
      // logged and adds no keyframe.
      if (TextUtils.isEmpty(value)){
         return;
      }
      try {
         JSONArray array = new JSONArray(value);
         if (array.length()!=2){
            return;
         }
         // optDouble yields NaN for an element that is not a number. Example: for SCALE, "[1.5,
         // 2]" at fraction 0.5 adds the keyframes (0.5, 1.5) and (0.5, 2).
         float value1 = (float) array.optDouble(0);
         float value2 = (float) array.optDouble(1);
         
         if (animationType == AnimationType.TRANSLATE) {
            // Only translation is converted from dp to pixels, while scale factors are kept as
            // given.
            value1 = DensityUtils.dpToPx(json,value1);
            value2 = DensityUtils.dpToPx(json,value2);
         }
         
         Keyframe kft1 = Keyframe.ofFloat(fraction, value1);
         startKeyframes.add(kft1);
         Keyframe kft2 = Keyframe.ofFloat(fraction, value2);
         endKeyframes.add(kft2);
      } catch (JSONException e) {
         LogUtils.logThrowable(e);
      }
   }
   
   @Override
   public TypeEvaluator createEvaluator() {
      // A float evaluator, because every keyframe here holds a float.
      return new FloatEvaluator();
   }
}
