// Stand-in for the ad SDK's web view (the first commit lacks it): a platform WebView that keeps its client's config
// and the page listeners its callers name.
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.client.AdWebViewClient;

public class KsAdWebView extends WebView {
    public static class LoadListener {
        public void onSuccess() {}
        public void onFailed() {}
    }
    public static class PageListener {
        public void onPageFinished() {}
        public void onPageStart() {}
        public void onReceivedHttpError(int p0, String p1, String p2) {}
    }
    public static class UrlListener {
        public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, String p1) { return false; }
    }
    public static class WebViewListener {
    }

    private AdWebViewClient.ClientConfig clientConfig;

    public KsAdWebView(Context context) { super(context); }

    public KsAdWebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AdWebViewClient.ClientConfig getClientConfig() {
        if (clientConfig == null) {
            clientConfig = new AdWebViewClient.ClientConfig(getContext());
        }
        return clientConfig;
    }

    public void setClientConfig(AdWebViewClient.ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    // the colour is also the view's background, which its callers then read (getBackground)
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        setBackground(new android.graphics.drawable.ColorDrawable(color));
    }

    public void onActivityCreate() {}

    public void onActivityDestroy() {
        destroy();
    }

    public void release() {}
}
