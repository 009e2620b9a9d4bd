/*
 * Tachikoma handler with no handle logic of its own: dispatchResult pushes a ShowTipResult to the
 * page through notifyJs under this handler's key.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.encoded.text.decoder.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.ShowTipResult;

public final class ShowTipJsHandler extends BaseTachikomaHandler {
    public final void dispatchResult(ShowTipResult showTipResult) {
        notifyJs(showTipResult);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 147);
    }
}
