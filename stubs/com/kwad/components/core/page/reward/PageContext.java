// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.page.reward;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** What an ad web page hands its presenters: its root view, ad, title, URL and back listener. */
public class PageContext {
    public android.view.ViewGroup mRootView;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public String mPageTitle;
    public String mPageUrl;
    public com.kwad.components.core.page.listener.BackClickListener mBackClickListener;
    private final List<TitleBarPresenter.PageStateListener> pageStateListeners = new CopyOnWriteArrayList<>();

    public void addPageStateListener(TitleBarPresenter.PageStateListener listener) {
        pageStateListeners.add(listener);
    }

    public com.kwad.components.core.page.AdWebViewActivityProxy.LaunchParams pageCallback;
    public boolean mAutoShow;
    public boolean loadSuccess;
    public TitleBarPresenter.PageStateListener pageStateListener;
    public com.kwad.sdk.core.webview.handlers.listener.WebCardCloseListener mWebCardCloseListener;
    public android.view.View hostView;
    public com.kwad.sdk.core.webview.KsAdWebView.WebViewListener webViewListener;
    public android.content.Context mContext;
    public android.webkit.WebView mAdWebView;
    public com.kwad.components.core.webview.jshandler.JsTemplateCallback templateCallback;

    public boolean isAutoShow() { return mAutoShow; }

    public void registerTemplateCallback(com.kwad.components.core.webview.jshandler.JsTemplateCallback callback) { templateCallback = callback; }

    public void handlePageBarClick(boolean p0, android.view.View p1) {}
}
