// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.dialog;

public interface RewardTemplateListener {
    com.kwad.components.core.webview.tachikoma.TkRenderer createRenderer();
    void registerJsHandlers(com.kwad.sdk.components.JsBridgeRegistry components, com.kwad.sdk.core.webview.JsContext jsContext);
    void onAdAction(com.kwad.sdk.core.webview.bridge2.AdTemplateInfo adTemplateInfo);
}
