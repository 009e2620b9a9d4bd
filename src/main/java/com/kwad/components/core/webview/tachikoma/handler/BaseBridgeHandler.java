/*
 * Concrete BaseTachikomaHandler that only fixes the bridge key; everything else comes from the
 * base class.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.protect.strings.codec.TextDecoder;

public class BaseBridgeHandler extends BaseTachikomaHandler {

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 220);

    }
}
