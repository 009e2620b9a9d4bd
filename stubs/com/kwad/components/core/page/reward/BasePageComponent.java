// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.page.reward;

/** A presenter of an ad web page: binding hands it the page context. */
public class BasePageComponent extends com.kwad.sdk.mvp.Presenter {
    public PageContext mPageContext;
    public PageContext pageContext;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof PageContext) {
            mPageContext = pageContext = (PageContext) context;
        }
    }
}
