/*
 * Image widget base whose subclasses map a reference to a source string through resolveSource.
 * bindView rewrites children into a prefixed source before the parent binds it, then tints the
 * image and fits it to center. The tint attribute is parsed with ValueParser.
 */
package com.bytedance.adsdk.ugeno.widget.imagebase;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.strings.encoded.runtime.StringDecoder;

import encoded.text.runtime.decoder.support.ByteStringDecoder;

public abstract class BaseImageWidget extends ImageWidget {

    /**
     * Defaults to opaque black, and the filter is applied in bindView even when no tint attribute
     * was set.
     */
    private int tintColor = 0xFF000000;

    public BaseImageWidget(Context context) {
        super(context);
    }

    public abstract String resolveSource(String ref);

    /**
     * A null or empty resolution returns an empty string rather than a bare prefix.
     */
    private String withPrefix(String ref) {
        String p = resolveSource(ref);
        if (TextUtils.isEmpty(p)) {
            return "";
        }
        return StringDecoder.decode(new byte[]{}, 110) + p;
    }

    @Override
    public void bindView() {
        // Must run before super.bindView so the parent binds the rewritten source. The view is
        // then cast, so it must be a RoundImageView.
        children = withPrefix(children);
        super.bindView();
        ((RoundImageView) view).setColorFilter(tintColor);
        ((RoundImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public String applyTransforms() {
        return StringDecoder.decode(new byte[]{}, 78);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if (key.equals(ByteStringDecoder.decode(new byte[]{}, 134))) {
            tintColor = ValueParser.parseColor(value);
        }
    }
}
