/*
 * Supplies one WidgetActionIntent entry: getLabel returns the string from StringDecoder.decode,
 * and getIconResource returns drawable r_r.
 */
package com.service.icon.gamma;

import app.databinding.main.config.WidgetActionIntent;
import app.core.util.text.codec.StringDecoder;

import com.dlsj.hojjdt.R;

/**
 * 图标
 */
public final class IconItemGamma extends WidgetActionIntent {

    @Override
    public String getLabel() {
        return StringDecoder.decode(
                new byte[]{},
                0
        );
    }

    @Override
    public int getIconResource() {
        return R.drawable.r_r;
    }
}
