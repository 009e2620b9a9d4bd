/*
 * Text widget for a UGTextView that adds a compound image, pressed-state text color and a solid or
 * gradient background. setAttribute only stores values, and bindView binds the parent, loads the
 * image and centers the text. onPress swaps in the stored pressed values, and onRelease restores
 * the normal ones kept by the parent. The image comes either from a local drawable resource or
 * from the shared image loader, and drawablePosition chooses the side it goes on.
 */
package com.bytedance.adsdk.ugeno.widget.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.adsdk.ugeno.ExpressionManager;
import com.bytedance.adsdk.ugeno.ImageLoader;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.ResourceUtil;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.adsdk.ugeno.widget.text.TextWidget;
import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.strings.encoded.runtime.StringDecoder;

import encoded.text.runtime.decoder.support.ByteStringDecoder;

public class UGTextWidget extends TextWidget {
    private String imageUrl;
    /**
     * Any value that matches none of the three positions checked in applyCompoundDrawable places
     * the image on the left.
     */
    private String drawablePosition = StringDecoder.decode(new byte[]{}, 82);
    private String subtitle;
    private String hintText;
    private int textColor;
    /**
     * Flags tell "not set" apart from color 0, so press and release only change colors that an
     * attribute actually supplied.
     */
    private boolean hasTextColor;
    private int backgroundColor;
    private boolean hasBackground;
    /**
     * Holds the pressed-state gradient; isGradientBackground decides whether this or
     * backgroundColor is used.
     */
    private ValueParser.GradientInfo gradient;


    public UGTextWidget(Context context) {
        super(context);
    }

    private void loadCompoundDrawable() {
        // With no URL, nothing is touched and any existing compound drawables stay.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        ((UGTextView) view).setCompoundDrawables(null, null, null, null);
        // Existing drawables were just cleared, so a failed lookup or a download still in progress
        // leaves the text without an image.
        if (imageUrl.startsWith(StringDecoder.decode(new byte[]{}, 99))) {
            try {
                // Removes every occurrence of the prefix, not only the leading one, before looking
                // up the drawable by name.
                String drawableResName = imageUrl.replace(
                        ByteStringDecoder.decode(new byte[]{}, 102), "");
                int drawableId = ResourceUtil.getDrawableId(context, drawableResName);
                Drawable drawable = DensityUtils.getDrawable(context, drawableId);
                applyCompoundDrawable(drawable);
            } catch (Throwable e) {
                // resource lookup failed; the text keeps no compound drawable
            }
        } else {
            // Loads asynchronously, ignores a null bitmap and applies the result through
            // DensityUtils.runOnUiThread rather than inside the callback itself.
            ExpressionManager.getInstance().getImageLoader().loadImage(renderContext, imageUrl, new ImageLoader.Callback() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    DensityUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            applyCompoundDrawable(drawable);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onPress() {
        super.onPress();
        if (hasTextColor) {
            ((UGTextView) view).setTextColor(textColor);
        }
        if (hasBackground) {
            // isGradientBackground and the normal-state values come from the parent and are reused
            // here to choose how the background is painted.
            if (isGradientBackground) {
                applyGradient(gradient);
            } else {
                applyBackgroundColor(backgroundColor);
            }
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (hasTextColor) {
            ((UGTextView) view).setTextColor(normalTextColor);
        }
        if (hasBackground) {
            // Restores the parent's normal values so releasing undoes exactly what onPress
            // changed.
            if (isGradientBackground) {
                applyGradient(normalGradient);
            } else {
                applyBackgroundColor(normalBackgroundColor);
            }
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        // Runs after super.bindView so the view exists and attributes stored by setAttribute are
        // already in place.
        loadCompoundDrawable();
        ((UGTextView) view).setGravity(Gravity.CENTER);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if (key.equals(ByteStringDecoder.decode(new byte[]{}, 93))) {
            drawablePosition = value;
        } else if (key.equals(StringDecoder.decode(new byte[]{}, 234))) {
            // hasBackground is set for both branches, so once this key arrives, every press and
            // release repaints the background.
            if (ValueParser.isGradientValue(value)) {
                isGradientBackground = true;
                gradient = ValueParser.parseGradient(value);
            } else {
                backgroundColor = ValueParser.parseColor(value);
                isGradientBackground = false;
            }
            hasBackground = true;
        } else if (key.equals(ByteStringDecoder.decode(new byte[]{}, 28))) {
            hintText = value;
        } else if (key.equals(ByteStringDecoder.decode(new byte[]{}, 36))) {
            subtitle = value;
        } else if (key.equals(StringDecoder.decode(new byte[]{}, 69))
                || key.equals(ByteStringDecoder.decode(new byte[]{}, 107))) {
            textColor = ValueParser.parseColor(value);
            hasTextColor = true;
        } else if (key.equals(StringDecoder.decode(new byte[]{}, 15))) {
            imageUrl = value;
        }
    }

    private void applyCompoundDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }

        // The arguments are ordered left, top, right, bottom: the first match puts the image on
        // top, the second at the bottom, the third on the right, and anything else on the left,
        // sized by its intrinsic bounds.
        if (drawablePosition.equals(ByteStringDecoder.decode(new byte[]{}, 112))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (drawablePosition.equals(ByteStringDecoder.decode(new byte[]{}, 96))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        } else if (drawablePosition.equals(StringDecoder.decode(new byte[]{}, 71))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
