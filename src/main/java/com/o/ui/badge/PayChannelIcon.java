/*
 * Widget action entry whose label is decoded from fixed bytes and whose icon is the chp drawable
 * resource.
 */
package com.o.ui.badge;

import app.databinding.main.config.WidgetActionIntent;

import com.base.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

public final class PayChannelIcon extends WidgetActionIntent {
    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{81}, 145);
    }

    @Override
    public int getIconResource() {
        return R.drawable.chp;
    }
}
