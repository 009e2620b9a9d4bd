/*
 * Supplies one WidgetActionIntent entry: getLabel returns the string from StringDecoder.decode,
 * and getIconResource returns drawable e4q.
 */
package com.common.widget;

import app.databinding.main.config.WidgetActionIntent;
import app.core.util.text.codec.StringDecoder;

import com.dlsj.hojjdt.R;

/**
 * 图标
 */
public final class IconItemEpsilon extends WidgetActionIntent {

    @Override
    public String getLabel() {
        return StringDecoder.decode(
                new byte[]{},
                65
        );
    }

    @Override
    public int getIconResource() {
        return R.drawable.e4q;
    }
}
