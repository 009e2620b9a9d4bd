/*
 * Widget action entry that supplies a label decoded from two fixed bytes and the uwg drawable as
 * its icon.
 */
package com.o.ui.icon;

import app.databinding.main.config.WidgetActionIntent;

import com.base.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

public final class WechatIcon extends WidgetActionIntent {
    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{-63, -16}, 222);
    }

    @Override
    public int getIconResource() {
        return R.drawable.uwg;
    }
}
