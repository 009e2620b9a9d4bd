/*
 * Draws a filled circle centred on the view that grows and fades while the widget's ripple
 * progress is above zero. The colour comes from the JSON, or a fixed default. onSizeChanged must
 * run before draw to set the centre, and the single holder animates the named property from 0 to
 * 1.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.obfuscated.text.decode.SecondaryStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Ripple extends Effect {

  private Paint paint;
  private int centerX;
  private int centerY;

  private static final int defaultColor = Color.parseColor(SecondaryStringDecoder.decode(new byte[]{}, 218));
  private int color;


  public Ripple(BaseWidget titleTextView, JSONObject json) {
    super(titleTextView, json);
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  @Override
  public List<PropertyValuesHolder> createAnimators() {
    PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat(getProperty(),
            0, 1);
    List<PropertyValuesHolder> valuesHolderList = new ArrayList<>();
    valuesHolderList.add(valuesHolder);
    return valuesHolderList;

  }

  @Override
  public void parseAttributes() {
    color = ValueParser.parseColorOrDefault(json.optString(SecondaryStringDecoder.decode(new byte[]{}, 170)), defaultColor);
  }

  @Override
  public void draw(Canvas canvas) {
    // Any failure, such as the view having no ViewGroup parent, is caught and that frame draws
    // nothing.
    try {
      if (widget.getRipple2() > 0) {
        paint.setColor(color);
        paint.setAlpha((int) ((1 - widget.getRipple2()) * 0xFF));
        ViewGroup parent = (ViewGroup) widget.getView().getParent();
        parent.setClipChildren(true);
        // The radius is the smaller half-dimension times 2 times progress. For a 200x100 view the
        // centre is (100, 50), so at progress 0.5 the radius is 50 and the alpha is (1 - 0.5) *
        // 255 = 127.
        canvas.drawCircle(centerX,
                centerY,
                Math.min(centerX,
                        centerY)
                        * 2 * widget.getRipple2(),
                paint);
      }
    } catch (Throwable e) {
      e.getMessage();
    }
  }

  @Override
  public void onSizeChanged(int w, int h) {
    this.centerX = w / 2;
    this.centerY = h / 2;
  }
}
