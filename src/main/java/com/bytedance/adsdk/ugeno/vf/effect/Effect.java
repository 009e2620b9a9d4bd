/*
 * Base for widget visual effects configured from JSON. Each effect reads the name of an animated
 * property, parses its own attributes, supplies value holders for an animator, and draws onto a
 * canvas once it knows its size. The nested factory picks a concrete effect from a type string in
 * the JSON.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import obfuscated.strings.runtime.decode.core.StringDecoder;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.obfuscated.text.decode.SecondaryStringDecoder;

import java.util.List;

import org.json.JSONObject;

public abstract class Effect {

  public BaseWidget widget;
  public JSONObject json;
  private String property;

  public Effect(BaseWidget widget, JSONObject json) {
    this.json = json;
    this.widget = widget;
    // readProperty calls parseAttributes here, so a subclass parses its attributes before its own
    // field initializers and constructor body have run.
    readProperty();
  }

  public String getProperty() {
    return property;
  }

  public void readProperty() {
    this.property = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 212));
    parseAttributes();
  }

  public abstract List<PropertyValuesHolder> createAnimators();

  public abstract void parseAttributes();

  public abstract void onSizeChanged(int w, int h);

  public abstract void draw(Canvas canvas);

  public static class EffectFactory {

    public static Effect create(BaseWidget widget, JSONObject json) {
      // Returns null on null inputs, and also when the type string matches none of the four
      // effects.
      if (widget == null || json == null) {
        return null;
      }
      Effect effect = null;
      String type = json.optString(StringDecoder.decode(new byte[]{}, 254));
      if (type.equals(SecondaryStringDecoder.decode(new byte[]{}, 13))) {
        effect = new Ripple(widget, json);
      } else if (type.equals(SecondaryStringDecoder.decode(new byte[]{}, 123))) {
        effect = new Shimmer(widget, json);
      } else if (type.equals(StringDecoder.decode(new byte[]{}, 10))) {
        effect = new ClipAnimation(widget, json);
      } else if (type.equals(StringDecoder.decode(new byte[]{}, 77))) {
        effect = new GradientAnimation(widget, json);
      }
      return effect;
    }

  }
}
