package com.milelia.button.icon;

import app.databinding.main.config.WidgetActionIntent;

import com.common.util.strings.StringDecoder;
import com.dlsj.hojjdt.R;

public final class IconInfo extends WidgetActionIntent {

    @Override
    public int getIconResource() {
        return R.drawable.n66;
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[] { -102 }, 7);
    }
}
