/*
 * Pushes ad status to script code in two ways. A script call immediately gets the template's
 * current AdStatusInfo. As an Observer, the handler also forwards each later status passed to
 * update. Both paths go through the base class's send.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import java.util.Observable;
import java.util.Observer;

/**
 JS 端模版视图的广告状态监听
 */

public final class AdStatusHandler extends BaseTachikomaHandler implements Observer {


    /**
     * The status is read from this template on every handle call, so a replaced mAdStatusInfo is
     * picked up by the next call.
     */
    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 129);
    }

    @Override
    public final void handle(final String jsonStr, @NonNull ResponseCallback responseCallback) {
        // The base handler gets the call before send is used.
        super.handle(jsonStr, responseCallback);
        AdStatusInfo adStatusInfo = mAdTemplate.mAdStatusInfo;
        //立刻发送一条广告信息
        send(adStatusInfo);
    }

    @Override
    public final void update(Observable o, Object arg) {
        // arg must be an AdStatusInfo or null; a null arg sends nothing.
        AdStatusInfo adStatusInfo = (AdStatusInfo) arg;
        if (adStatusInfo != null) {
            send(adStatusInfo);
        }
    }
}
