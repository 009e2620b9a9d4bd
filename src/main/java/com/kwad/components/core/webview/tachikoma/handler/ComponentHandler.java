/*
 * Answers each script request with the TKLayoutInfo given at construction and ignores the request
 * string.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKLayoutInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

/**
 * 响应JS组件信息
 */

public final class ComponentHandler implements ScriptHandler {

    /**
     * Fixed for the handler's lifetime; a null value means every call goes unanswered.
     */
    private TKLayoutInfo component;

    public ComponentHandler(TKLayoutInfo tkLayoutInfo) {
        this.component = tkLayoutInfo;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 61);
    }

    @Override
    public final void handle(String s, @NonNull ResponseCallback responseCallback) {
        // Without a layout no callback is made at all, neither success nor error.
        if (component != null) {
            responseCallback.onSuccess(component);
        }
    }

    @Override
    public final void onDestroy() {

    }
}
