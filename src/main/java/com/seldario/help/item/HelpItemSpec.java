package com.seldario.help.item;

import app.databinding.main.config.WidgetActionIntent;

import app.util.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

public final class HelpItemSpec extends WidgetActionIntent {
    @Override
    public String getLabel() {
        byte[] data = new byte[]{};
        int key = 143;
        return StringDecoder.decode(data, key);
    }

    @Override
    public int getIconResource() {
        return R.drawable.obq;
    }

}
