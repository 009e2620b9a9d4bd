/*
 * Clip reveal effect. The animator drives a property from the configured start progress to 1. On
 * each frame, draw uses a CLEAR paint to erase the part of the widget not yet revealed, sized by
 * the widget's getStretch2() value. The direction attribute picks the edge the visible part grows
 * from, or a circle that grows from the centre. onSizeChanged keeps only the first positive width
 * and height, so draw erases nothing useful until a layout has reported a size.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import strings.encoded.primary.codec.core.Decoder;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.text.res.codec.StringDecoder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ClipAnimation extends Effect {
   
   private float viewWidth;
   private float viewHeight;
   
   private float startProgress;
   private String direction;
   /**
    * These flags stay true until a positive size arrives, and later size changes are then ignored.
    */
   private boolean widthPending;
   private boolean heightPending;
   
   private Paint paint;
   private PorterDuffXfermode xfermode;
   private Path path0;
   private Path path1;
   private Path path2;
   
   public ClipAnimation(BaseWidget widget, JSONObject json) {
      super(widget, json);
      widthPending = true;
      heightPending = true;
      paint = new Paint();
      paint.setAntiAlias(true);
      // A CLEAR xfermode makes pixels transparent only when drawing into an offscreen layer, and
      // the hardware layer gives the view one.
      this.widget.getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
      xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      path0 = new Path();
      path1 = new Path();
      path2 = new Path();
   }
   
   @Override
   public List<PropertyValuesHolder> createAnimators() {
      // Animates the property named by getProperty() from startProgress, which defaults to 0, up
      // to 1.
      PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(getProperty(), startProgress, 1);
      List<PropertyValuesHolder> list = new ArrayList<>();
      list.add(holder);
      return list;
   }
   
   
   @Override
   public void parseAttributes() {
      startProgress = (float)json.optDouble(StringDecoder.decode(new byte[]{}, 101), 0);
      // Direction falls back to a default value when the attribute is absent, and draw compares it
      // against five names.
      direction = json.optString(StringDecoder.decode(new byte[]{}, 226), Decoder.decode(new byte[]{}, 135));
   }
   
   @Override
   public void draw(Canvas canvas) {
      // Nothing is erased while the progress is zero or negative.
      if (!(widget.getStretch2() > 0)){
         return;
      }
      // Example: a 400-pixel width at progress 0.25 gives clipNewWidth 100, so the first branch
      // clears x from 100 to 400.
      int clipNewWidth = (int)(viewWidth *widget.getStretch2());
      int clipNewHeight = (int)(viewHeight *widget.getStretch2());
      paint.setXfermode(xfermode);
      if (direction.equals(Decoder.decode(new byte[]{}, 131))) {
         canvas.drawRect(clipNewWidth, 0, viewWidth, viewHeight, paint);
      } else if (direction.equals(Decoder.decode(new byte[]{}, 194))) {
         canvas.drawRect(0, 0, viewWidth -clipNewWidth, viewHeight, paint);
      } else if (direction.equals(StringDecoder.decode(new byte[]{}, 109))) {
         canvas.drawRect(0, clipNewHeight, viewWidth, viewHeight, paint);
      } else if (direction.equals(Decoder.decode(new byte[]{}, 146))) {
         canvas.drawRect(0, 0, viewWidth, viewHeight -clipNewHeight, paint);
      } else if (direction.equals(StringDecoder.decode(new byte[]{}, 232))) {
         path0.reset();
         path1.reset();
         path2.reset();
         // The circle's radius is clipNewWidth. Each half rectangle minus the circle is cleared,
         // which leaves only the circle visible.
         path0.addCircle(viewWidth /2.0f, viewHeight /2.0f, clipNewWidth, Path.Direction.CW);
         path1.addRect(viewWidth /2.0f, 0, viewWidth, viewHeight, Path.Direction.CW);
         path1.op(path0, Path.Op.DIFFERENCE);
         path2.addRect(0, 0, viewWidth /2.0f, viewHeight, Path.Direction.CW);
         path2.op(path0, Path.Op.DIFFERENCE);
         canvas.drawPath(path1, paint);
         canvas.drawPath(path2, paint);
      }
   }
   
   @Override
   public void onSizeChanged(int w, int h) {
      if (w > 0 && widthPending) {
         viewWidth = w;
         widthPending = false;
      }
      if (h > 0 && heightPending) {
         viewHeight = h;
         heightPending = false;
      }
   }
   
}
