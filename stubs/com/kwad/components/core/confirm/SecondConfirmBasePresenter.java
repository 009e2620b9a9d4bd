// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.confirm;

/** A presenter of the second confirm dialog: binding hands it the click to confirm and its ad, then it fills its views. */
public class SecondConfirmBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public SecondConfirmCallerContext callerContext;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof SecondConfirmCallerContext) {
            callerContext = (SecondConfirmCallerContext) context;
            mAdInfo = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(callerContext.adInfoHolder.getAdTemplate());
            updateContent();
        }
    }

    public void updateContent() {}
}
