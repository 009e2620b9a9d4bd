/*
 * Supplies a fixed label, decoded from a one-byte array on each call, and a drawable resource id
 * for a widget action entry.
 */
package com.app.dialog;

import app.databinding.main.config.WidgetActionIntent;

import com.codec.string.util.StringDecoder;
import com.dlsj.hojjdt.R;

public final class PayChannelIcon extends WidgetActionIntent {
    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{-112}, 235);
    }

    @Override
    public int getIconResource() {
        return R.drawable.gtf;
    }
}
