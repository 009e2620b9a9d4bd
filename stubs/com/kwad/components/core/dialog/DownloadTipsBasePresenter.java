// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.dialog;

/** A presenter of the download tips card: binding hands it the card's caller context. */
public class DownloadTipsBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public DownloadTipsCallerContext callerContext;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof DownloadTipsCallerContext) {
            callerContext = (DownloadTipsCallerContext) context;
        }
    }
}
