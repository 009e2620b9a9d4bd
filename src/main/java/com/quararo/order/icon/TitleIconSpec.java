/*
 * Widget action entry whose label is decoded by StringDecoder with key 243 on every getLabel call,
 * paired with drawable ldn as its icon.
 */
package com.quararo.order.icon;

import app.databinding.main.config.WidgetActionIntent;

import com.dlsj.hojjdt.R;
import com.util.text.decoder.StringDecoder;

public final class TitleIconSpec extends WidgetActionIntent {
    @Override // app.databinding.main.config.WidgetActionIntent
    public String getLabel() {
        return StringDecoder.decode(new byte[]{}, 243);
    }

    @Override // app.databinding.main.config.WidgetActionIntent
    public int getIconResource() {
        return R.drawable.ldn;
    }
}
