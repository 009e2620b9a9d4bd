/*
 * Gives a shortcut widget its cache key and icon by overriding two ShortcutWidget hooks, returning
 * a decoded string and a drawable id.
 */
package com.common.shortcut.icon;

import app.widget.base.ShortcutWidget;

import com.dlsj.hojjdt.R;
import base.text.codec.strings.TextDecoder;

public final class OtherDrawableItem extends ShortcutWidget
{
    @Override
    public String getCacheKey()
    {
        return TextDecoder.decode(new byte[0], 205);
    }

    @Override
    public int getIconResource()
    {
        return R.drawable.uvr;
    }
}
