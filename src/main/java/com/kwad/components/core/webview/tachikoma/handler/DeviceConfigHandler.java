/*
 * Replies to every script call with the device configuration from AppConfigManager and ignores the
 * request string. Nothing is kept between calls, so each reply reflects the configuration at that
 * moment.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.protect.strings.codec.TextDecoder;

public final class DeviceConfigHandler implements ScriptHandler {

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 29);
    }

    @Override
    public final void handle(String s, @NonNull ResponseCallback responseCallback) {
        responseCallback.onSuccess(AppConfigManager.getDeviceConfig());
    }

    @Override
    public final void onDestroy() {

    }
}
