package com.ui.icon.drawable;

import app.databinding.main.config.WidgetActionIntent;

import com.common.util.strings.StringDecoder;
import com.dlsj.hojjdt.R;

public final class DrawableInfo extends WidgetActionIntent {

    @Override
    public int getIconResource() {
        return R.drawable.dt1;
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[] { -97 }, 77);
    }
}
