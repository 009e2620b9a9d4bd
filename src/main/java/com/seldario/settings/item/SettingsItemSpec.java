package com.seldario.settings.item;

import app.databinding.main.config.WidgetActionIntent;

import com.core.util.codec.StringDecoder;
import com.dlsj.hojjdt.R;

public final class SettingsItemSpec extends WidgetActionIntent {
    @Override
    public String getLabel() {
        byte[] data = new byte[]{};
        char key = 162;
        return StringDecoder.decode(data, key);
    }

    @Override
    public int getIconResource() {
        return R.drawable.hti;
    }

}
