/*
 * Sends plain integers to script code. Each value is wrapped in a TachikomaConfig and passed to
 * the base class's send; handle only forwards to the base handler.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.protect.strings.codec.TextDecoder;

/**
 * 数值类型，用于传递JS层所需的数值
 */

public final class IntValueHandler extends BaseTachikomaHandler {

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 13);
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
        super.handle(jsonStr, responseCallback);
    }


    public final void sendValue(int value) {
        // A new wrapper is made for each value. For example, sendValue(3) sends a TachikomaConfig
        // whose value is 3.
        TachikomaConfig tachikomaConfig = new TachikomaConfig();
        tachikomaConfig.value = value;
        super.send(tachikomaConfig);
    }
}
