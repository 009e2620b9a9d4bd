/*
 * Wipe effect with a soft edge. Like a clip reveal, draw clears the part of the widget not yet
 * revealed with a CLEAR paint. It then paints the revealed strip with a linear gradient, from
 * transparent to white, that moves with the edge. The amount comes from the widget's getRubIn2()
 * value, and the direction attribute chooses one of four edges. onSizeChanged stores the size and
 * builds the gradient for that direction, so it must run before draw can paint the strip.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import strings.encoded.primary.codec.core.Decoder;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import com.text.res.codec.StringDecoder;
import com.bytedance.adsdk.ugeno.animation.AnimationType;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GradientAnimation extends Effect {
   private float viewWidth;
   private float viewHeight;
   
   
   private String direction;
   private View hostView;
   private Paint paint;
   private PorterDuffXfermode xfermode;
   private LinearGradient gradient;
   private Matrix matrix;
   
   /**
    * Paint for the gradient strip, kept apart from the clearing paint so its alpha can be lowered
    * without affecting the CLEAR pass.
    */
   private Paint fadePaint;
   
   public GradientAnimation(BaseWidget widget, JSONObject json) {
      super(widget, json);
      hostView = this.widget.getView();
      paint = new Paint();
      paint.setAntiAlias(true);
      // The CLEAR pass needs an offscreen layer to punch transparent pixels, and the hardware
      // layer provides one.
      hostView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      matrix = new Matrix();
      fadePaint = new Paint();
   }
   
   @Override
   public List<PropertyValuesHolder> createAnimators() {
      List<PropertyValuesHolder> valuesHolders = new ArrayList<>();
      // Two holders, each running from 0 to 1: one for a property named here and one for the scale
      // property.
      valuesHolders.add(PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, 119), 0f, 1f));
      valuesHolders.add(PropertyValuesHolder.ofFloat(AnimationType.SCALE.getPropertyName(), 0f, 1f));
      return valuesHolders;
   }
   
   @Override
   public void parseAttributes() {
      // Direction falls back to a default value when the attribute is absent.
      direction = json.optString(Decoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 189));
   }
   
   @Override
   public void draw(Canvas canvas) {
      // Any failure while drawing is logged with its message instead of being thrown. One example
      // is gradient still being null before onSizeChanged has built it.
      try {
         if (!(widget.getRubIn2() > 0)){
            return;
         }
         // Example: a width of 400 at progress 0.5 gives clipNewWidth 200. The first branch clears
         // x from 200 to 400, moves the gradient 200 across and a full height down, and fills x
         // from 0 to 200 with it.
         int clipNewWidth = (int) (viewWidth * widget.getRubIn2());
         int clipNewHeight = (int) (viewHeight * widget.getRubIn2());
         paint.setXfermode(xfermode);
         if (direction.equals(Decoder.decode(new byte[]{}, 100))) {
            canvas.drawRect(clipNewWidth, 0, viewWidth, viewHeight, paint);
            matrix.setTranslate(clipNewWidth, viewHeight);
            gradient.setLocalMatrix(matrix);
            fadePaint.setShader(gradient);
            // Over the last tenth of progress the strip fades out. At 0.95 the alpha is (int)(255
            // - 242.25) = 12, and it reaches 0 at 1.
            if (widget.getRubIn2() <= 1 && widget.getRubIn2() > 0.9f) {
               fadePaint.setAlpha((int)(255 - widget.getRubIn2() * 255));
            }
            canvas.drawRect(0, 0, clipNewWidth, viewHeight, fadePaint);
         } else if (direction.equals(StringDecoder.decode(new byte[]{}, 8))) {
            canvas.drawRect(0, 0, viewWidth, viewHeight - clipNewHeight, paint);
            // The gradient is moved to the current edge so its bright end follows the wipe.
            matrix.setTranslate(0, viewHeight - clipNewHeight);
            gradient.setLocalMatrix(matrix);
            fadePaint.setShader(gradient);
            if (widget.getRubIn2() <= 1 && widget.getRubIn2() > 0.9f) {
               fadePaint.setAlpha((int)(255 - widget.getRubIn2() * 255));
            }
            canvas.drawRect(viewWidth, viewHeight, 0, viewHeight - clipNewHeight, fadePaint);
         } else if (direction.equals(Decoder.decode(new byte[]{}, 202))) {
            canvas.drawRect(0, clipNewHeight, viewWidth, viewHeight, paint);
            matrix.setTranslate(0, clipNewHeight);
            gradient.setLocalMatrix(matrix);
            fadePaint.setShader(gradient);
            if (widget.getRubIn2() <= 1 && widget.getRubIn2() > 0.9f) {
               fadePaint.setAlpha((int)(255 - widget.getRubIn2() * 255));
            }
            canvas.drawRect(0, 0, viewWidth, clipNewHeight, fadePaint);
         } else if (direction.equals(Decoder.decode(new byte[]{}, 235))) {
            canvas.drawRect(0, 0, viewWidth - clipNewWidth, viewHeight, paint);
            matrix.setTranslate(viewWidth - clipNewWidth, 0);
            gradient.setLocalMatrix(matrix);
            fadePaint.setShader(gradient);
            if (widget.getRubIn2() <= 1 && widget.getRubIn2() > 0.9f) {
               fadePaint.setAlpha((int)(255 - widget.getRubIn2() * 255));
            }
            canvas.drawRect(viewWidth, viewHeight, viewWidth - clipNewWidth, 0, fadePaint);
         }
   
      } catch (Throwable e) {
         // The log call records only the exception's message, and the frame is left as drawn so
         // far.
         LogUtils.logMessage(Decoder.decode(new byte[]{}, 46), e.getMessage());
      }
   }
   
   @Override
   public void onSizeChanged(int w, int h) {
      // Unlike the clip effect, every size change is stored and the gradient is rebuilt.
      viewWidth = w;
      viewHeight = h;
      if (direction.equals(StringDecoder.decode(new byte[]{}, 142))) {
         // Each gradient runs from transparent black to opaque white over one full width or
         // height, clamped beyond that span. If no direction matches, gradient keeps its previous
         // value.
         gradient = new LinearGradient(-viewWidth, 0, 0, viewHeight, 0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
      } else if (direction.equals(Decoder.decode(new byte[]{}, 201))) {
         gradient = new LinearGradient(viewWidth, 0, 0, 0, 0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
      } else if (direction.equals(StringDecoder.decode(new byte[]{}, 181))) {
         gradient = new LinearGradient(0, -viewHeight, 0, 0, 0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
      } else if (direction.equals(StringDecoder.decode(new byte[]{}, 170))) {
         gradient = new LinearGradient(0, viewHeight, 0, 0, 0x00000000, 0xFFFFFFFF, Shader.TileMode.CLAMP);
      }
      
   }
   
}
