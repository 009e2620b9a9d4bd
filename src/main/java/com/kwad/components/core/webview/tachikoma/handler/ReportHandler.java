/*
 * Outbound only: handle is inherited unchanged, and sendData forwards ReportData to script code
 * through the base class's send.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ReportData;
import com.protect.strings.codec.TextDecoder;

public final class ReportHandler extends BaseTachikomaHandler {

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 86);
    }

    public final void sendData(ReportData data) {
        super.send(data);
    }
}
