// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter.tachikoma;

/** A presenter that shows a TK template on the reward page; binding hands it the reward caller context. */
public class TkBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.components.ad.reward.RewardCallerContext callerContext;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.ad.reward.RewardContext presenter;
    public Object rewardDialog;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof com.kwad.components.ad.reward.RewardCallerContext) {
            callerContext = (com.kwad.components.ad.reward.RewardCallerContext) context;
            presenter = callerContext;
            mAdTemplate = callerContext.mAdTemplate;
        }
    }

    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason reason) {}
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTkTemplateId() { return null; }
    public String getTKReaderScene() { return null; }
}
