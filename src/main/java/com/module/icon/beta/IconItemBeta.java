/*
 * Supplies one WidgetActionIntent entry: getLabel returns the string from StringDecoder.decode,
 * and getIconResource returns drawable v0x.
 */
package com.module.icon.beta;

import app.databinding.main.config.WidgetActionIntent;
import app.core.util.text.codec.StringDecoder;

import com.dlsj.hojjdt.R;

/**
 * 图标
 */
public final class IconItemBeta extends WidgetActionIntent {

    @Override
    public String getLabel() {
        return StringDecoder.decode(
                new byte[]{},
                95
        );
    }

    @Override
    public int getIconResource() {
        return R.drawable.v0x;
    }
}
