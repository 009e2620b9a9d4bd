/*
 * Supplies one WidgetActionIntent entry: getLabel returns the string from TextDecoder.decode, and
 * getIconResource returns drawable fzf.
 */
package com.quararo.widget.icon;

import app.databinding.main.config.WidgetActionIntent;
import com.util.text.codec.TextDecoder;

import com.dlsj.hojjdt.R;

/**
 * 图标
 */
public final class IconItemDelta extends WidgetActionIntent {

    @Override
    public String getLabel() {
        return TextDecoder.decode(
                new byte[]{},
                72
        );
    }

    @Override
    public int getIconResource() {
        return R.drawable.fzf;
    }
}
