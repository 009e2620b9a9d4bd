/*
 * Frame-layout widget base on top of LayoutContainer. Every attribute goes to the container first,
 * and a fixed set of five keys is also recorded through putProperty.
 */
package com.bytedance.adsdk.ugeno.widget.base;

import android.content.Context;

import com.bytedance.adsdk.ugeno.config.LayoutContainer;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.strings.encoded.runtime.StringDecoder;

import encoded.text.runtime.decoder.support.ByteStringDecoder;

public abstract class BaseFrameWidget extends LayoutContainer<UGFrameLayout> {

    public BaseFrameWidget(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // Runs after the parent has handled the key, so these five keys are both applied normally
        // and stored as properties.
        if (key.equals(StringDecoder.decode(new byte[]{}, 31))
                || key.equals(StringDecoder.decode(new byte[]{}, 168))
                || key.equals(ByteStringDecoder.decode(new byte[]{}, 140))
                || key.equals(StringDecoder.decode(new byte[]{}, 33))
                || key.equals(StringDecoder.decode(new byte[]{}, 46))) {
            putProperty(key, value);
        }
    }
}
