// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview;

public class WebViewManager {
    public static class Builder {
    }
    public void init(com.kwad.components.core.webview.WebViewManager.Builder p0) {}
    public void destroy() {}
}
