// Stand-in for the ad SDK's presenter of a tachikoma dialog (the first commit lacks it): a presenter that takes the
// dialog's caller context when bound; it makes the dialog's renderer, hears the card's ad actions and registers the
// card's JS handlers (none of its own).
package com.kwad.components.core.webview.tachikoma.dialog;

public class DialogPresenter extends com.kwad.sdk.mvp.Presenter {
    public DialogCallerContext callerContext;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof DialogCallerContext) {
            callerContext = (DialogCallerContext) context;
        }
    }

    public com.kwad.components.core.webview.tachikoma.TkRenderer createRenderer() { return null; }

    public void onAdAction(com.kwad.sdk.core.webview.bridge2.AdTemplateInfo adTemplateInfo) {}

    public void registerJsHandlers(com.kwad.sdk.components.JsBridgeRegistry registry, com.kwad.sdk.core.webview.JsContext jsContext) {}
}
