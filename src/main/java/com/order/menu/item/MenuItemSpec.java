package com.order.menu.item;

import app.databinding.main.config.WidgetActionIntent;

import app.util.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

public final class MenuItemSpec extends WidgetActionIntent {
    @Override
    public String getLabel() {
        byte[] data = new byte[]{};
        int key = 145;
        return StringDecoder.decode(data, key);
    }

    @Override
    public int getIconResource() {
        return R.drawable.px_;
    }
}
