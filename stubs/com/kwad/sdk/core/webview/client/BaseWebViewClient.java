// Stand-in for the ad SDK's base web view client (the first commit lacks it): a platform WebViewClient that keeps the
// page's load id and, when hybrid loading is on, answers a page's resource from the preloaded packages (PreloadCache).
package com.kwad.sdk.core.webview.client;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.cache.PreloadCache;

public class BaseWebViewClient extends android.webkit.WebViewClient {
    protected String mUniqueId;
    private boolean needHybridLoad;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (needHybridLoad) {
            WebResourceResponse response = PreloadCache.getInstance().shouldInterceptRequest(url, webView.getUrl());
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(webView, url);
    }
}
