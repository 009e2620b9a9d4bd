package com.widget.image.item;

import app.databinding.main.config.WidgetActionIntent;

import com.core.util.codec.StringDecoder;
import com.dlsj.hojjdt.R;

public final class ImageItemSpec extends WidgetActionIntent {
    @Override
    public String getLabel() {
        char key = 106;
        byte first = -31;
        byte[] data = new byte[]{first};
        return StringDecoder.decode(data, key);
    }

    @Override
    public int getIconResource() {
        return R.drawable.u87;
    }

}
