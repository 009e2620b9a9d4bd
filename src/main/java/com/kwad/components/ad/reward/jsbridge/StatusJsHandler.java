/*
 * Tachikoma handler that pushes a boolean status to the page as an integer inside StatusData.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler;
import com.kwad.sdk.core.response.base.JsonParseable;

public final class StatusJsHandler extends BaseTachikomaHandler {

    @KsJson
    public static class StatusData extends JsonParseable {
        public int status;
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 250);
    }

    public final void notifyStatus(boolean z) {
        StatusData statusData = new StatusData();
        // true becomes 1 and false becomes 0, so the page receives a number, not a boolean.
        statusData.status = z ? 1 : 0;
        notifyJs(statusData);
    }
}
