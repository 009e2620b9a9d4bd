// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class JsVisibilityHandler {
    public void beforeHide() {}
    public void afterHide() {}
    public void beforeShow() {}
    public void afterShow() {}
    public void onPageHiding() {}
    public void onPageHidden() {}
}
