/*
 * Tachikoma handler that pushes a list of ad templates to the page. It wraps them in an
 * AdResultData, then in the result type used by JsAdTemplateHandler, before calling notifyJs.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.JsAdTemplateHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class TemplateJsHandler extends BaseTachikomaHandler {
    public final void pushTemplates(@NonNull List<AdTemplate> list) {
        // A fresh result object is built on each call, and only its template list is set.
        AdResultData adResultData = new AdResultData();
        adResultData.setAdTemplateList(list);
        notifyJs(new JsAdTemplateHandler.JsAdTemplateResult(adResultData));
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 97);
    }
}
