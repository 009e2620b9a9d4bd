/*
 * Hosts an ad landing page in a WebView, drives its load, shows or hides it, and reports how it
 * went. onCreate finds the WebView, and onBind copies the template and launch params from
 * pageContext and then calls initWebView. initWebView sets up the manager, JS handlers and client,
 * then loads the page. While the page loads, callbacks update the fields that let show() run. A
 * custom client can catch market URLs, ask a UrlReplacer for a replacement URL, and race that
 * request against a delayed fallback on the shared main handler. Activity lifecycle events hide
 * and show the page until onUnbind removes the listener.
 */
package com.kwad.components.core.page.reward;

import guard.core.text.codec.impl.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.shield.util.text.TextDecoder;
import com.kwad.components.core.crash.ComponentsReporter;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.urlReplace.UrlReplaceCallback;
import com.kwad.components.core.urlReplace.UrlReplacer;
import com.kwad.components.core.webview.JsHandlerRegistry;
import com.kwad.components.core.webview.WebViewCallback;
import com.kwad.components.core.webview.WebViewManager;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.jshandler.JsTemplateCallback;
import com.kwad.components.core.webview.jshandler.JsTemplateHandler;
import com.kwad.components.core.webview.jshandler.JsVisibilityHandler;
import com.kwad.components.core.webview.jshandler.JsViewVisibilityHandler;
import com.kwad.components.core.webview.jshandler.misc.JsHandlerListener;
import com.kwad.components.core.webview.tachikoma.handler.ComponentHandler;
import com.kwad.components.core.webview.tachikoma.handler.LandingPageHandler;
import com.kwad.components.core.webview.tachikoma.model.TKLayoutInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.commercial.report2.CommercialReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.kwad.sdk.core.webview.handlers.listener.WebCardCloseListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ContextUtils;
import com.kwad.sdk.utils.ThreadUtils;

public final class WebCardPageComponent extends BasePageComponent implements JsHandlerListener {
    /**
     * One handler on the main looper, shared by every instance; it runs the delayed market-jump
     * fallback.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public AdTemplate mAdTemplate;
    private KsAdWebView mAdWebView;
    public AdWebViewActivityProxy.LaunchParams pageCallback;

    /**
     * Becomes true when the page finishes loading and false on a load error; show() does nothing
     * while it is false.
     */
    private boolean showEnabled = false;
    /**
     * Makes sure the load-finished report is sent only once, even if onPageFinished fires several
     * times.
     */
    private boolean loadFinished = false;
    private JsVisibilityHandler visibilityHandler;
    private WebViewManager webViewManager;
    private JsTemplateHandler templateHandler;
    /**
     * Set to the intercepted URL first and replaced by the resolved URL on success; whichever
     * install path runs reads it.
     */
    private String targetUrl;
    /**
     * Holds the latest pending fallback, so a successful replacement can remove it from the main
     * handler.
     */
    private Runnable urlRunnable;

    /**
     * Pause and resume react to any activity the registry reports, but destroy only acts for this
     * component's own activity.
     */
    private final ActivityLifecycleListener activityListener = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            hide();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            show();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if (mAdWebView != null && getActivity() != null && getActivity().equals(activity)) {
                mAdWebView.onActivityDestroy();
                // Clearing the field lets the delayed deeplink task and other null checks skip a
                // released WebView.
                mAdWebView = null;
            }
        }
    };
    /**
     * Registered with pageContext only once the template handler reports ready; it forwards
     * template events to that handler.
     */
    private JsTemplateCallback templateCallback = new JsTemplateCallback() {
        @Override
        public void onTemplateEvent() {
            if (templateHandler != null) {
                templateHandler.notifyTemplateEvent();
            }
        }
    };
    private WebViewCallback webViewCallback = new WebViewCallback() {
        @Override
        public boolean useDefaultHandlers() {
            return true;
        }

        @Override
        public void onPageFinished() {
            showEnabled = true;
            if (!loadFinished) {
                loadFinished = true;
                CommercialReporter.reportLoadFinished(mAdTemplate, pageCallback.getLaunchSource(), pageCallback.getLaunchScene());
            }
            // With auto-show off, the page stays hidden after loading until an activity resume or
            // another caller invokes show().
            if (pageContext.isAutoShow()) {
                show();
            }
        }

        @Override
        public void onReceivedError(int errorCode, String url) {
            // A later onPageFinished sets showEnabled back to true, so one error does not block
            // showing for good.
            showEnabled = false;
            CommercialReporter.reportLoadError(mAdTemplate, pageCallback.getLaunchSource(), pageCallback.getLaunchScene(), errorCode, url);
        }

        @Override
        public boolean useDefaultClient() {
            return true;
        }

        @Override
        public void onRegisterJsHandlers(JsHandlerRegistry registry, JsContext jsContext) {
            registry.addHandler(new JsViewVisibilityHandler(new JsViewVisibilityHandler.Listener() {
                @Override
                public void onVisibilityChanged(JsViewVisibilityHandler.VisibilityParams visibilityParams) {
                    TitleBarPresenter.PageStateListener pageStateListener = pageContext.pageStateListener;
                    if (pageStateListener != null && visibilityParams != null) {
                        pageStateListener.onPageStateChanged(visibilityParams.visibility);
                    }
                }
            }));
            // Kept in a field so templateCallback can reach it; pageContext only gets the callback
            // after onReady fires.
            templateHandler = new JsTemplateHandler(new JsTemplateHandler.Listener() {
                @Override
                public void onReady() {
                    pageContext.registerTemplateCallback(templateCallback);
                }
            });
            registry.addHandler(templateHandler);
            registry.addHandler(new LandingPageHandler(jsContext, pageContext.mAdTemplate));
            TKLayoutInfo tkLayoutInfo = new TKLayoutInfo();
            // For example, auto-show true gives totalCount 1 and false gives 0.
            tkLayoutInfo.totalCount = pageContext.mAutoShow ? 1 : 0;
            registry.addHandler(new ComponentHandler(tkLayoutInfo));
        }

        @Override
        public void onVisibilityHandlerCreated(JsVisibilityHandler handler) {
            // Kept so hide() and show() can call its before and after hooks around each visibility
            // change.
            visibilityHandler = handler;
        }

        @Override
        public void onPageStatus(JsPageLoadHandler.JsStatusResult result) {
            // Records the page's own load result, which can differ from the WebView finishing or
            // failing its load.
            pageContext.loadSuccess = result.isSuccess();
        }

        @Override
        public void onWebCardClose(WebCloseStatus webCardPageStatus) {
            WebCardCloseListener closeListener = pageContext.mWebCardCloseListener;
            if (closeListener != null) {
                closeListener.onClose(webCardPageStatus);
            }
        }
    };

    /**
     * Needs mAdWebView from onCreate and both pageCallback and mAdTemplate from onBind. The
     * manager is set up first, then configureWebView, so the client below can copy the configured
     * ClientConfig.
     */
    private void initWebView() {
        webViewManager = new WebViewManager();
        final WebViewManager.Builder builder = new WebViewManager.Builder()
                .setAdTemplate(pageContext.mAdTemplate)
                .setUrl(pageContext.mPageUrl)
                .setWebView(mAdWebView)
                .setHostView(pageContext.hostView)
                .setWebViewCallback(webViewCallback)
                .setWebViewListener(pageContext.webViewListener)
                .setJsHandlerListener(this);
        webViewManager.init(builder);
        configureWebView();
        CommercialReporter.reportLoadStart(mAdTemplate, pageCallback.getLaunchSource(), pageCallback.getLaunchScene());

        AdWebViewClient adWebViewClient = new AdWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logger2.w(StringDecoder.decode(new byte[]{}, 139), TextDecoder.decrypt(new byte[]{}, 70) + url);
                LoadStatReporter.recordTime(mUniqueId, StringDecoder.decode(new byte[]{}, 35));
                final AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
                targetUrl = url;
                // Interception needs three things: the ad enables it, the context is usable, and
                // the URL is a market URL; otherwise default handling applies.
                if (AdInfoHelper.shouldInterceptH5JumpAppMarket(adInfo)
                        && ContextUtils.isContextAvailable(pageContext.mContext)
                        && ContextUtils.isMarketUrl(url)) {
                    final AdWebViewClient.ClientConfig clientConfig = mAdWebView.getClientConfig();
                    final UrlReplacer urlReplacer = new UrlReplacer();
                    // This lock makes the fallback and the replacement callback run one at a time
                    // within this interception.
                    final Object lock = new Object();
                    // Fallback when the replaced url does not arrive in time
                    urlRunnable = new Runnable() {
                        @Override
                        public void run() {
                            synchronized (lock) {
                                if (urlReplacer != null) {
                                    urlReplacer.cancel();
                                }
                                if (clientConfig != null
                                        && clientConfig.isDeeplinkAllowed()
                                        && clientConfig.isAppMarketAllowed()) {
                                    // A return value of 1 counts as success; the false flag in
                                    // both reports marks the path without a replaced URL.
                                    if (AdWebViewClient.installApk(clientConfig, targetUrl) == 1) {
                                        AdLogReporter.reportInterceptSuccess(mAdTemplate, false);
                                    } else {
                                        AdLogReporter.reportInterceptFailure(mAdTemplate, false);
                                    }
                                } else {
                                    Logger2.i(TextDecoder.decrypt(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 122));
                                }
                            }
                        }
                    };
                    // For example, with a 1000 ms timeout, a replacement at 400 ms removes this
                    // task first. If the replacement takes longer, the fallback runs and cancels
                    // the replacer.
                    getMainHandler().postDelayed(urlRunnable, AdInfoHelper.getInterceptH5JumpTimeout(adInfo));
                    urlReplacer.replace(url, new UrlReplaceCallback() {
                        @Override
                        public void onSuccess(String realUrl) {
                            synchronized (lock) {
                                // Overwrites targetUrl before removing the fallback, so both paths
                                // use the newest URL.
                                targetUrl = realUrl;
                                if (urlRunnable != null) {
                                    getMainHandler().removeCallbacks(urlRunnable);
                                }

                                if (clientConfig != null
                                        && clientConfig.isDeeplinkAllowed() && clientConfig.isAppMarketAllowed()) {
                                    if (AdWebViewClient.installApk(clientConfig, targetUrl) == 1) {
                                        // The true flag marks installs that used the replaced URL.
                                        AdLogReporter.reportInterceptSuccess(mAdTemplate, true);
                                    } else {
                                        AdLogReporter.reportInterceptFailure(mAdTemplate, true);
                                    }
                                } else {
                                    Logger2.i(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 57));
                                }
                            }
                        }
                    });
                    // Returning true stops the WebView from loading the market URL itself; the
                    // fallback or the replacement callback handles it instead.
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        };

        // The client uses the WebView's ClientConfig, including the deeplink setting changed later
        // by timers and touches.
        adWebViewClient.setClientConfig(mAdWebView.getClientConfig());

        mAdWebView.setWebViewClient(adWebViewClient);
        mAdWebView.loadUrl(pageContext.mPageUrl);
        // Runs after loadUrl; onActivityDestroy in the lifecycle listener is its counterpart.
        mAdWebView.onActivityCreate();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void configureWebView() {
        AdWebViewClient.ClientConfig clientConfig = mAdWebView.getClientConfig()
                .setAutoJumpEnabled(true)
                .setAdTemplate(pageContext.mAdTemplate)
                .setDeeplinkEnabled(false);
        mAdWebView.setClientConfig(clientConfig);

        // For example, a limit of 3000 enables deeplinks 3 s after configuration, unless the
        // WebView has been released by then.
        if (AdInfoHelper.getH5DeeplinkLimitedTimeMs(AdTemplateHelper.getAdInfo(pageContext.mAdTemplate)) > 0) {
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @SuppressLint("")
                @Override
                public void run() {
                    if (mAdWebView != null) {
                        mAdWebView.getClientConfig().setDeeplinkEnabled(true);
                    }

                }
            }, AdInfoHelper.getH5DeeplinkLimitedTimeMs(AdTemplateHelper.getAdInfo(pageContext.mAdTemplate)));
        } else if (AdInfoHelper.getH5DeeplinkLimitedTimeMs(AdTemplateHelper.getAdInfo(pageContext.mAdTemplate)) == 0) {
            if (mAdWebView != null) {
                mAdWebView.getClientConfig().setDeeplinkEnabled(true);
            }
        }
        //设置触摸优先打开可deeplink能力
        mAdWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mAdWebView.getClientConfig().setDeeplinkEnabled(true);
                }
                return false;
            }
        });
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    @Override
    public void onBind() {
        super.onBind();
        pageCallback = pageContext.pageCallback;
        mAdTemplate = pageContext.mAdTemplate;
        initWebView();
        ActivityLifecycleRegistry.getInstance();
        // Registered here and removed in onUnbind, so lifecycle callbacks arrive only while the
        // component is bound.
        ActivityLifecycleRegistry.registerListener(activityListener);
    }

    public void hide() {
        // The visibility handler hears before and after hooks around the change; hide() has no
        // showEnabled check, so it always runs.
        if (visibilityHandler != null) {
            visibilityHandler.beforeHide();
        }
        // Acts on the WebView held by pageContext, not on the mAdWebView field.
        WebView webView = pageContext.mAdWebView;
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        if (visibilityHandler != null) {
            visibilityHandler.afterHide();
        }
    }

    public void show() {
        if (!showEnabled) {
            return;
        }
        if (visibilityHandler != null) {
            visibilityHandler.beforeShow();
        }

        // An exception here is reported, and afterShow still runs, so the before and after hooks
        // stay paired.
        try {
            WebView webView = pageContext.mAdWebView;
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ComponentsReporter.reportSdkCaughtException(e);
        }
        if (visibilityHandler != null) {
            visibilityHandler.afterShow();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onBind, because initWebView configures and loads this view.
        mAdWebView = (KsAdWebView) findViewById(R.id.ksad_video_webview);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Destroys the manager built in initWebView, so onUnbind must only follow a completed
        // onBind.
        webViewManager.destroy();
        ActivityLifecycleRegistry.getInstance();
        ActivityLifecycleRegistry.unregisterListener(activityListener);
    }

    @Override
    public void close() {
        // Does nothing if the component has no activity.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
