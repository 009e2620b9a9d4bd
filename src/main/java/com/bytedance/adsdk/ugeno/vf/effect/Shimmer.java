/*
 * Sweeps a stripe slanted 30 degrees from vertical across the view, left to right, as the widget's
 * shine progress goes from 0 to 1. The stripe is filled with a linear gradient and clipped to the
 * view's rounded corners. parseAttributes reads the stripe width and colours from the JSON, and
 * onSizeChanged records the view size and builds the clip path. draw rebuilds the stripe path and
 * gradient for the current progress on every frame.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import obfuscated.strings.runtime.decode.core.StringDecoder;

import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.obfuscated.text.decode.SecondaryStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Shimmer extends Effect {

    private Paint paint;
    // 渐变色
    private ValueParser.GradientInfo gradientColors;
    private int startColor, endColor;
    private boolean useGradientColors = true;
    private float gradientLength;
    private int stripeWidth;

    // Corner radius of the view
    private float radius;

    private Path clipPath;    // to clip rounded corners
    private Path stripePath;   // the gradient path

    private int width;
    private int height;

    // The value in radians of 30 degrees
    private static final float angleRadians = (float) Math.toRadians(30);
    private static final float tanAngle = (float) Math.tan(angleRadians);
    private static final float cosAngle = (float) Math.cos(angleRadians);
    private static final float sinAngle = (float) Math.sin(angleRadians);

    public Shimmer(BaseWidget widget, JSONObject json) {
        super(widget, json);
        paint = new Paint();
        paint.setAntiAlias(true);

        clipPath = new Path();
        // obtain the radius of the view
        radius = widget.getCornerRadius();
        stripePath = new Path();
    }

    @Override
    public List<PropertyValuesHolder> createAnimators() {
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat(getProperty(), 0, 1);
        List<PropertyValuesHolder> valuesHolderList = new ArrayList<>();
        valuesHolderList.add(valuesHolder);
        return valuesHolderList;
    }

    @Override
    public void parseAttributes() {
        // Stripe width in dp, 30 when the key is absent, converted to pixels. This local shadows
        // the view-width field.
        int width = json.optInt(StringDecoder.decode(new byte[]{}, 241), 30);
        width = (int) DensityUtils.dpToPx(widget.getView().getContext(), width);
        this.stripeWidth = width;

        String colors = json.optString(StringDecoder.decode(new byte[]{}, 203),
                SecondaryStringDecoder.decode(new byte[]{}, 216));
        // An empty colour string falls back to a second default.
        if (TextUtils.isEmpty(colors)) {
            colors = StringDecoder.decode(new byte[]{}, 245);
        }
        // 渐变色
        if (colors.startsWith(StringDecoder.decode(new byte[]{}, 175))) {
            // Only a string with the gradient prefix is parsed as a multi-colour gradient; any
            // other string is treated as one colour.
            gradientColors = ValueParser.parseGradient(colors);
        } else {
            endColor = ValueParser.parseColor(colors);
            // A single colour becomes a three-stop gradient: an edge colour made by withAlpha with
            // 32 on both sides, and the given colour in the middle.
            startColor = ValueParser.withAlpha(endColor, 32);
            useGradientColors = false;
        }
        // This is the gradient's span along its 30-degree axis; a 30 px stripe gives about 26 px.
        gradientLength = width * cosAngle;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void draw(Canvas canvas) {
        try {
            if (widget.getShine2() > 0) {
                // Multiplies the stripe with the progress and slides it to the right
                float xStripeSlide = (width + width * tanAngle) * widget.getShine2();
                // For a 300 px wide view, the top-left corner travels 300 + 300 * 0.577 ≈ 473 px,
                // so it is at about 237 at progress 0.5.
                stripePath.reset();
                stripePath.moveTo(xStripeSlide, 0);
                // The bottom edge is shifted left by height * tan 30 from the top edge, which
                // makes the slanted parallelogram.
                stripePath.lineTo(xStripeSlide - height * tanAngle, height);
                stripePath.lineTo(xStripeSlide - height * tanAngle + stripeWidth, height);
                stripePath.lineTo(xStripeSlide + stripeWidth, 0);
                stripePath.close();

                // The gradient starts at the stripe's top-left corner and runs 30 degrees below
                // horizontal. With a 26 px span it ends about 22.5 px to the right and 13 px down.
                float gradEndX = xStripeSlide + gradientLength * cosAngle;
                float gradEndY = gradientLength * sinAngle;
                LinearGradient gradient;
                if (useGradientColors && gradientColors != null) {
                    gradient = new LinearGradient(xStripeSlide, 0, gradEndX, gradEndY,
                            gradientColors.colors, null, Shader.TileMode.CLAMP);
                } else {
                    gradient = new LinearGradient(xStripeSlide, 0, gradEndX, gradEndY,
                            new int[]{startColor, endColor, startColor}, null, Shader.TileMode.CLAMP);
                }

                paint.setShader(gradient);

                // Intersecting with the rounded rect keeps the stripe inside the corners. Before
                // onSizeChanged the clip path is still empty.
                if (clipPath != null)
                    canvas.clipPath(clipPath, Region.Op.INTERSECT);
                canvas.drawPath(stripePath, paint);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onSizeChanged(int w, int h) {
        // Width and height feed the slide distance and the stripe's slant in draw; the corner
        // radius was read once in the constructor.
        width = w;
        height = h;

        try {
            RectF bounds = new RectF(0, 0, w, h);
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } catch (Throwable ignored) {
        }
    }
}
