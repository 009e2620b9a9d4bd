/*
 * Tachikoma handler that sends a TachikomaSceneInfo to the page through notifyJs when
 * dispatchResult is called; it defines no handle logic of its own.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;

public final class ToastJsHandler extends BaseTachikomaHandler {
    public final void dispatchResult(TachikomaSceneInfo tachikomaSceneInfo) {
        notifyJs(tachikomaSceneInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 144);
    }
}
