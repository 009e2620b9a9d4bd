// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter.tachikoma;

/** A presenter that shows a TK template on the reward page; binding hands it the reward caller context. */
public class TkBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.components.ad.reward.RewardCallerContext callerContext;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.ad.reward.RewardContext presenter;
    /** The TK card's view: its JS context, template handler and back-press answer. */
    public static class TkView {
        public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() { return com.kwad.components.ad.reward.page.BackPressHandleResult.NOT_HANDLED; }
        public com.kwad.sdk.core.webview.JsContext getJsContext() { return null; }
        public com.kwad.components.ad.reward.jsbridge.TemplateJsHandler getTemplateHandler() { return null; }
        public void setTemplates(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> templates) {}
    }
    public TkView rewardDialog;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof com.kwad.components.ad.reward.RewardCallerContext) {
            callerContext = (com.kwad.components.ad.reward.RewardCallerContext) context;
            presenter = callerContext;
            mAdTemplate = callerContext.mAdTemplate;
        }
    }

    public void onShow() {}
    public void onRenderFail(com.kwad.components.core.webview.tachikoma.TKRenderFailReason reason) {}
    public void registerHandlers(com.kwad.sdk.components.HandlerRegistry registry, com.kwad.sdk.core.webview.JsContext jsContext) {}
    public void onWebClosed(com.kwad.sdk.commercial.model.WebCloseStatus closeStatus) {}
    public void handleRewardInfo(com.kwad.components.ad.reward.webbridge.RewardInfo rewardInfo) {}
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason reason) {}
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTkTemplateId() { return null; }
    public String getTKReaderScene() { return null; }
}
