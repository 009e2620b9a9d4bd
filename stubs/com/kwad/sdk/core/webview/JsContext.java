// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview;

public class JsContext {
    public void setAdTemplateList(java.util.List p0) {}
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public int mScreenOrientation;
    public Object mWebView;
    public com.kwad.sdk.core.view.AdBaseFrameLayout frameLayout;
    public com.kwad.sdk.core.view.AdBaseFrameLayout rootContainer;
    public Object webView;
    public android.view.View hostView;
}
