// Stand-in for the bundled ad SDK drawable com.bytedance.sdk.openadsdk.res.m: a plain rounded rectangle of the colour and
// corner radius it is given, sized by its constructor's number; only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class m extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float radius;

    public m() { this(-1); }
    public m(int size) { this.size = size; }
    public void vf(int color) { paint.setColor(color); invalidateSelf(); }
    public void vf(float radius) { this.radius = radius; invalidateSelf(); }

    @Override public void draw(Canvas canvas) { canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint); }
    @Override public int getIntrinsicWidth() { return size; }
    @Override public int getIntrinsicHeight() { return size; }
    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
