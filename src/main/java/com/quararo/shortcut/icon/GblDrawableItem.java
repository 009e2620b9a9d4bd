/*
 * Gives a widget action its label and icon by overriding WidgetActionIntent hooks, returning a
 * decoded string and the gbl drawable id.
 */
package com.quararo.shortcut.icon;

import app.databinding.main.config.WidgetActionIntent;

import com.dlsj.hojjdt.R;
import base.text.codec.strings.TextDecoder;

public final class GblDrawableItem extends WidgetActionIntent
{
    @Override
    public String getLabel()
    {
        return TextDecoder.decode(new byte[0], 62);
    }

    @Override
    public int getIconResource()
    {
        return R.drawable.gbl;
    }
}
