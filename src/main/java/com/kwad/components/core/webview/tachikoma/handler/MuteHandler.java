/*
 * Shares mute state with script code. A script call gets an immediate reply with the state from
 * the MuteProvider, and sendMuteState pushes later changes through the base class's send.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKDataModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.protect.strings.codec.TextDecoder;

public final class MuteHandler extends BaseTachikomaHandler {

    public interface MuteProvider {
        boolean isMuted();
    }

    /**
     * Set after construction through setMuteProvider; until then, script calls receive no reply.
     */
    private MuteProvider muteProvider;

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 146);
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
        super.handle(jsonStr, responseCallback);
        if (muteProvider != null) {

            //响应JS层状态
            TKDataModel tkDataModel = new TKDataModel();
            // Read at call time, so the reply reflects the current state.
            tkDataModel.muted = muteProvider.isMuted();
            responseCallback.onSuccess(tkDataModel);
        }
    }

    public final void setMuteProvider(MuteProvider provider) {
        muteProvider = provider;
    }

    public final void sendMuteState(TKDataModel tkDataModel) {
        super.send(tkDataModel);
    }
}
