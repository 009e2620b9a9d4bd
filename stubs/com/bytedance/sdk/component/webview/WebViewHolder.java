// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.webview.WebViewHolder: only the members its callers use.
package com.bytedance.sdk.component.webview;

public class WebViewHolder {
    public void setJavaScriptEnabled(boolean a0) { }
    public void setMediaPlaybackRequiresUserGesture(boolean a0) { }
    public void setSupportZoom(boolean a0) { }
    public void setLoadWithOverviewMode(boolean a0) { }
    public void setUseWideViewPort(boolean a0) { }
    public void setDomStorageEnabled(boolean a0) { }
    public void setAllowFileAccess(boolean a0) { }
    public void setBlockNetworkImage(boolean a0) { }
    public void setDisplayZoomControls(boolean a0) { }
    public void setAllowFileAccessFromFileURLs(boolean a0) { }
    public void setAllowUniversalAccessFromFileURLs(boolean a0) { }
    public void setSavePassword(boolean a0) { }
    public void setLayerType(int a0, java.lang.Object a1) { }
    public void setMixedContentMode(int a0) { }
    public void addJavascriptInterface(java.lang.Object a0, java.lang.String a1) { }
    public void removeJavascriptInterface(java.lang.String a0) { }
    public <T> T getWebView() { return null; }
}
