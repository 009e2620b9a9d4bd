// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.mvp;

public class Presenter {
    public void onBind() {}
    public Object getCallerContext() { return null; }
    public com.kwad.sdk.core.webview.KsAdWebView getRootView() { return null; }
    public void onDestroy() {}
}
