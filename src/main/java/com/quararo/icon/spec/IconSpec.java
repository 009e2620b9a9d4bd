/*
 * Widget action entry whose label comes from TextDecoder.decode with key 204 on every call, not
 * cached, and whose icon is drawable ryf.
 */
package com.quararo.icon.spec;

import app.text.codec.string.decode.TextDecoder;
import app.databinding.main.config.WidgetActionIntent;

import com.dlsj.hojjdt.R;

public final class IconSpec extends WidgetActionIntent {
    @Override // app.databinding.main.config.WidgetActionIntent
    public String getLabel() {
        return TextDecoder.decode(new byte[]{}, 204);
    }

    @Override // app.databinding.main.config.WidgetActionIntent
    public int getIconResource() {
        return R.drawable.ryf;
    }
}
