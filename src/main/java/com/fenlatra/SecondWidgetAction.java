/*
 * Supplies a second widget action, differing from the first only in its decoded label constant and
 * its drawable icon.
 */
package com.fenlatra;

import app.databinding.main.config.WidgetActionIntent;

import com.text.codec.impl.StringDecoder;
import com.dlsj.hojjdt.R;

public final class SecondWidgetAction extends WidgetActionIntent {

    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{}, 255);
    }

    @Override
    public int getIconResource() {
        return R.drawable.qpc;
    }
}
