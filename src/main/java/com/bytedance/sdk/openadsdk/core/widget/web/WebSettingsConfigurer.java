/*
 * Configures a WebView's settings and layer type from flags held by a builder-style object, and
 * builds URLs from a placeholder template. create stores the context weakly; setSupportZoom and
 * setHardwareAccelerated change two flags, while the others keep their true defaults. configure,
 * or configureAsync through TaskExecutor, removes three named JavaScript interfaces and applies
 * media, JavaScript, zoom, viewport, DOM storage, file access and image settings before choosing a
 * hardware layer or none. replaceUrlPlaceholder is a standalone static helper.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import strings.runtime.decode.table.impl.Decoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.strings.codec.text.StringDecoder;
import com.bytedance.sdk.component.webview.WebViewHolder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import ad.text.format.TextHelper;

import java.lang.ref.WeakReference;

/** Chainable helper for configuring {@link WebView} options. */
public class WebSettingsConfigurer {

    private boolean javaScriptEnabled = true;
    private boolean supportZoom = true;
    private boolean useWideViewPort = true;
    private boolean domStorageEnabled = true;
    private boolean overviewMode = true;
    private boolean loadNetworkImages = true;
    private boolean hardwareAccelerated = true;
    /**
     * Held weakly so the configurer does not keep the Context alive; configure does nothing once
     * the Context has been collected.
     */
    private WeakReference<Context> contextRef;

    private WebSettingsConfigurer(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static WebSettingsConfigurer create(Context context) {
        return new WebSettingsConfigurer(context);
    }

    public WebSettingsConfigurer setSupportZoom(boolean supportZoom) {
        this.supportZoom = supportZoom;
        return this;
    }

    /**
     * All three removals share one try block, so a failure on the first name skips the remaining
     * two.
     */
    private void removeJsInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 194));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 146));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 206));
        } catch (Throwable e) {
            LogUtils.logWarning(e.toString());
        }
    }

    public WebSettingsConfigurer setHardwareAccelerated(boolean enable) {
        hardwareAccelerated = enable;
        return this;
    }

    /**
     * The WebView is read from the holder only when the task runs, not when it is submitted.
     */
    public void configureAsync(final WebViewHolder holder) {
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                WebSettingsConfigurer.this.configure(holder.getWebView());
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void configure(WebView webView) {
        if (webView == null) {
            return;
        }
        if (contextRef.get() == null) {
            return;
        }
        // Interfaces are removed before any setting is applied to the WebView.
        removeJsInterfaces(webView);
        WebSettings webSettings = webView.getSettings();
        configureMediaPlayback(webSettings);
        if (webSettings == null) {
            return;
        }
        try {
            webSettings.setJavaScriptEnabled(javaScriptEnabled); // 支持js
        } catch (Exception e) {
            LogUtils.logError(e);
        }
        try {
            // Built-in zoom controls are enabled only together with zoom support, and the
            // on-screen buttons are hidden further down in either case.
            if (supportZoom) {
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
            } else {
                webSettings.setSupportZoom(false);
            }
        } catch(Throwable e) {
            LogUtils.logError(e);
        }

        webSettings.setLoadWithOverviewMode(overviewMode);  // 根据窗口大小调整网页内容
        webSettings.setUseWideViewPort(useWideViewPort);    // 扩大比例的缩放
        webSettings.setDomStorageEnabled(domStorageEnabled); // 支持DOM存储API
        // File access is turned off whatever the flags say.
        webSettings.setAllowFileAccess(false);          // 禁止文件访问
        webSettings.setBlockNetworkImage(!loadNetworkImages); // 是否阻止网络图片加载
        webSettings.setDisplayZoomControls(false);          // 隐藏缩放按钮
        // Below Android P the field itself is overwritten with false, so later configure calls on
        // this configurer also use no layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            hardwareAccelerated = false;
        }

        try {
            if (!hardwareAccelerated)
                webView.setLayerType(View.LAYER_TYPE_NONE, null);// 禁止硬件加速
            else if (hardwareAccelerated)
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);// 支持硬件加速
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
    }

    /**
     * Allows media playback without a user gesture; any Throwable from the call is logged as a
     * warning.
     */
    private void configureMediaPlayback(WebSettings webSettings) {
        try {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable t) {
            LogUtils.logWarning(t.toString());
        }
    }

    /**
     * Returns null when url or arg is empty, when arg equals one specific value, or when url lacks
     * the marker string. Otherwise the placeholder token in url is replaced with arg and prefixed,
     * and TextHelper.appendBytesOnly builds the result from that builder.
     */
    public static String replaceUrlPlaceholder(String url, String arg){
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(arg)){
            if(Decoder.decode(new byte[]{}, 9).equals(arg)){
                return null;
            }
            if(url.contains(Decoder.decode(new byte[]{}, 231))){
                String newUrl = url.replace(StringDecoder.decode(new byte[]{}, 244), arg);
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 197));
                builder.append(newUrl);
                return TextHelper.appendBytesOnly(new byte[]{}, 98, builder);
            }
        }
        return null;
    }
}
