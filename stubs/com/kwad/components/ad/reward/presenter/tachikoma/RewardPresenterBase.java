// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter.tachikoma;

public class RewardPresenterBase {
    public void onShow() {}
    public Object rewardDialog;
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTKReaderScene() { return null; }
    public String getTkTemplateId() { return null; }
    public Object presenter;
    public void onCreate() {}
    public Object findViewById(int p0) { return null; }
    public void adjustSize(com.kwad.components.core.webview.jshandler.SizeJsHandler.SizeInfo sizeInfo) {}
    public Object getContext() { return null; }
    public void onTemplateUpdate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
    public void onRenderFail(com.kwad.components.core.webview.tachikoma.TKRenderFailReason failReason) {}
    public Object mAdTemplate;
    public boolean shouldShowCard() { return false; }
    public void registerHandlers(com.kwad.sdk.components.HandlerRegistry registry, com.kwad.sdk.core.webview.JsContext jsContext) {}
    public void onSkipToEnd(com.kwad.components.core.webview.tachikoma.model.TKStatusModel statusModel) {}
}
