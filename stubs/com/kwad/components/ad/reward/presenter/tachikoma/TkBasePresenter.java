// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter.tachikoma;

public class TkBasePresenter {
    public void onCreate() {}
    public void onBind() {}
    public Object callerContext;
    public void onUnbind() {}
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason reason) {}
    public Object mAdTemplate;
    public android.widget.FrameLayout getTKContainer() { return null; }
    public String getTkTemplateId() { return null; }
    public String getTKReaderScene() { return null; }
    public com.kwad.components.ad.reward.RewardContext presenter;
    public Object rewardDialog;
    public Object findViewById(int p0) { return null; }
}
