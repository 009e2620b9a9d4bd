/*
 * Supplies a widget action whose label is decoded at runtime from a constant and whose icon is a
 * drawable resource.
 */
package com.fenlatra;

import core.util.text.codec.strings.Decoder;
import app.databinding.main.config.WidgetActionIntent;

import com.dlsj.hojjdt.R;

public final class FirstWidgetAction extends WidgetActionIntent {
    @Override
    public String getLabel() {
        return Decoder.decode(new byte[]{}, 132);
    }

    @Override
    public int getIconResource() {
        return R.drawable.bbl;
    }
}
