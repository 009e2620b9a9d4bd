/*
 * Renders an image widget as an UpieImageView. setAttribute records a scale type from either of
 * two keys and a boolean from a third key. bindView parses ad info from the widget's JSON and,
 * when that succeeds, loads the image source and config and applies the stored scale type. The
 * scale type reaches the view only inside bindView, so attributes must be set before it runs.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.image;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.util.NumberParser;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.protect.runtime.text.TextDecoder;

public class ImageComponent extends BaseWidget {
    /**
     * Defaults to FIT_XY until a scale attribute is parsed.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    public boolean adjustViewBounds;

    public ImageComponent(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return applyTransforms();
    }

    public UpieImageView applyTransforms() {
        return new UpieImageView(context, null, null);
    }

    @Override
    public void bindView() {
        super.bindView();
        AdInfo2 adInfo = AdInfoParser.parse(json);
        // If no ad info parses, nothing is loaded and the scale type is not applied.
        if (adInfo != null) {
            ((UpieImageView) view).loadImage(com.bytedance.sdk.openadsdk.media.ImageSourceHelper.getImageSource(adInfo, json), com.bytedance.sdk.openadsdk.media.ImageSourceHelper.getImageConfig(adInfo));
            ((UpieImageView) view).setScaleType(scaleType);
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        // A null or empty key is dropped before it reaches the base class.
        if (TextUtils.isEmpty(key)) return;
        super.setAttribute(key, value);
        if (key.equals(TextDecoder.decode(new byte[]{}, 188))
                || key.equals(TextDecoder.decode(new byte[]{}, 72))) {
            scaleType = parseScaleType(value);
        } else if (key.equals(TextDecoder.decode(new byte[]{}, 224))) {
            // Falls back to false when the value does not parse as a boolean.
            adjustViewBounds = NumberParser.parseBoolean(value, false);
        }
    }

    /**
     * The value is dereferenced directly, so it must be non-null. Several of the mappings accept
     * two spellings that give the same type.
     */
    private ImageView.ScaleType parseScaleType(String value) {
        if (value.equals(StringDecoder.decode(new byte[]{}, 72))
                || value.equals(StringDecoder.decode(new byte[]{}, 62))) {
            return ImageView.ScaleType.FIT_XY;
        } else if (value.equals(StringDecoder.decode(new byte[]{}, 238))) {
            return ImageView.ScaleType.FIT_START;
        } else if (value.equals(StringDecoder.decode(new byte[]{}, 181))
                || value.equals(TextDecoder.decode(new byte[]{}, 68))) {
            return ImageView.ScaleType.FIT_CENTER;
        } else if (value.equals(TextDecoder.decode(new byte[]{}, 35))) {
            return ImageView.ScaleType.CENTER_INSIDE;
        } else if (value.equals(TextDecoder.decode(new byte[]{}, 25))
                || value.equals(TextDecoder.decode(new byte[]{}, 184))) {
            return ImageView.ScaleType.CENTER_CROP;
        } else if (value.equals(StringDecoder.decode(new byte[]{}, 153))) {
            return ImageView.ScaleType.CENTER;
        } else if (value.equals(TextDecoder.decode(new byte[]{}, 14))) {
            return ImageView.ScaleType.FIT_END;
        } else {
            // An unrecognised value falls back to FIT_XY, the same as the field default.
            return ImageView.ScaleType.FIT_XY;
        }
    }

}
