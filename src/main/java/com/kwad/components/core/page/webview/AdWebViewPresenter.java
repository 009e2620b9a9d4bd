/*
 * Loads the ad's H5 URL into the KsAdWebView of a recycled page and exposes a JsHandlerRegistry to
 * that page's JavaScript. onBind takes the AdTemplate from the RecyclePageContext and configures
 * the web view client. It then builds a shared JsContext and registers handlers on a fresh
 * registry before loading the URL and calling onActivityCreate. onDestroy releases the registry
 * and calls onActivityDestroy. The order inside onBind matters: the web view must be found before
 * the JsContext is built, and the context must exist before handlers are created from it.
 */
package com.kwad.components.core.page.webview;

import android.annotation.SuppressLint;

import com.kwad.components.core.page.recycle.RecyclePageContext;
import com.kwad.components.core.webview.JsHandlerRegistry;
import com.kwad.components.core.webview.jshandler.JsAdTemplateHandler;
import com.kwad.components.core.webview.jshandler.JsContextHandler;
import com.kwad.components.core.webview.jshandler.JsPageActionHandler;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.jshandler.JsViewActionHandler;
import com.kwad.components.core.webview.jshandler.JsWebViewHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.mvp.Presenter;

import textprotect.codec.support.internal.impl.TextDecoder;

public final class AdWebViewPresenter extends Presenter {
    private JsContext jsContext;
    private JsHandlerRegistry jsHandlerRegistry;
    private AdTemplate mAdTemplate;
    private KsAdWebView mAdWebView;
    private JsPageLoadHandler.StatusListener pageLoadListener = new JsPageLoadHandler.StatusListener() {
        @Override
        public final void onStatusResult(JsPageLoadHandler.JsStatusResult jsStatusResult) {
            // Status results are not used on this page.
        }
    };

    /**
     * Captures the template, orientation 0 and the current web view; every handler built
     * afterwards reads them from this shared object.
     */
    private void initJsContext() {
        JsContext jsContext = new JsContext();
        this.jsContext = jsContext;
        jsContext.setAdTemplate(this.mAdTemplate);
        JsContext jsContext2 = this.jsContext;
        jsContext2.mScreenOrientation = 0;
        jsContext2.mWebView = this.mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        // Destroys any registry left from an earlier bind, so each bind exposes exactly one
        // registry.
        releaseHandlerRegistry();
        JsHandlerRegistry jsHandlerRegistry = new JsHandlerRegistry(this.mAdWebView);
        this.jsHandlerRegistry = jsHandlerRegistry;
        registerHandlers(jsHandlerRegistry);
        // Registers the registry with the web view as a JavaScript interface under a decoded name;
        // page scripts reach the handlers through it.
        this.mAdWebView.addJavascriptInterface(this.jsHandlerRegistry,
                TextDecoder.decode(new byte[]{}, 149));
    }

    /**
     * Data handlers and action handlers are registered separately but share one JsContext. The
     * page-load handler also receives the ad's H5 URL and the no-op status listener.
     */
    private void registerHandlers(JsHandlerRegistry jsHandlerRegistry) {
        jsHandlerRegistry.registerHandler(new JsAdTemplateHandler(this.jsContext));
        jsHandlerRegistry.registerHandler(new JsWebViewHandler(this.jsContext));
        jsHandlerRegistry.registerHandler(new JsPageLoadHandler(this.pageLoadListener, AdInfoHelper.getH5Url(AdTemplateHelper.getAdInfo(this.mAdTemplate))));
        jsHandlerRegistry.registerHandler(new JsContextHandler(this.jsContext));
        jsHandlerRegistry.registerActionHandler(new JsPageActionHandler(this.jsContext));
        jsHandlerRegistry.registerActionHandler(new JsViewActionHandler(this.jsContext));
    }

    /**
     * Safe to call repeatedly: after destroy the field is cleared, so a second call does nothing.
     */
    private void releaseHandlerRegistry() {
        JsHandlerRegistry jsHandlerRegistry = this.jsHandlerRegistry;
        if (jsHandlerRegistry != null) {
            jsHandlerRegistry.destroy();
            this.jsHandlerRegistry = null;
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.mAdTemplate = ((RecyclePageContext) getCallerContext()).adTemplate;
        KsAdWebView ksAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);
        this.mAdWebView = ksAdWebView;
        // Keeps the existing client config but turns on loading checks and attaches this ad
        // template before any URL is loaded.
        ksAdWebView.setClientConfig(this.mAdWebView.getClientConfig().enableLoadingCheck(true).setAdTemplate(this.mAdTemplate));
        initJsContext();
        initWebView();
        this.mAdWebView.loadUrl(AdInfoHelper.getH5Url(AdTemplateHelper.getAdInfo(this.mAdTemplate)));
        this.mAdWebView.onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseHandlerRegistry();
        // The null check covers a destroy without a completed bind. Clearing the field afterwards
        // makes a repeated destroy skip onActivityDestroy.
        KsAdWebView ksAdWebView = this.mAdWebView;
        if (ksAdWebView != null) {
            ksAdWebView.onActivityDestroy();
            this.mAdWebView = null;
        }
    }
}
