/*
 * Supplies one WidgetActionIntent entry: getLabel returns the string from StringDecoder.decode,
 * and getIconResource returns drawable bo1.
 */
package com.module.widget.alpha;

import app.databinding.main.config.WidgetActionIntent;
import app.core.util.text.codec.StringDecoder;

import com.dlsj.hojjdt.R;

/**
 * 图标
 */
public final class IconItemAlpha extends WidgetActionIntent {

    @Override
    public String getLabel() {
        return StringDecoder.decode(
                new byte[]{},
                5
        );
    }

    @Override
    public int getIconResource() {
        return R.drawable.bo1;
    }
}
