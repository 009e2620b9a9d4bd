/*
 * Tachikoma handler that pushes a fixed name to the page: pushName sends a new NameData whose name
 * holds a decoded default.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler;
import com.kwad.sdk.core.response.base.JsonParseable;

public final class NameJsHandler extends BaseTachikomaHandler {

    @KsJson
    public static class NameData extends JsonParseable {
        /**
         * Every NameData is built with this default, and pushName never changes it.
         */
        public String name = OpenOptions.decode(new byte[]{}, 161);
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 231);
    }

    public final void pushName() {
        notifyJs(new NameData());
    }
}
