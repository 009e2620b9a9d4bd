/*
 * Handles WebView chrome callbacks for an ad page. Console messages that parse as a URI with one
 * specific scheme are handed to WebUtils.handleUri with the held AdModel. JavaScript alert,
 * confirm, prompt and before-unload dialogs are either confirmed silently or left to the WebView,
 * depending on WebUrlGuard.reportUrlCheck. Page progress goes to an optional WebViewMonitor, which
 * also gets onPageFinished once progress passes 90.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import strings.runtime.decode.table.impl.Decoder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.device.WebUtils;
import com.bytedance.sdk.openadsdk.core.report.WebViewMonitor;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlGuard;

public class AdWebChromeClient extends WebChromeClient {
    private static final String TAG = WebChromeClient.class.getSimpleName();
    private final AdModel adModel;
    /**
     * Null when the one-argument constructor is used; every use checks for null first.
     */
    private WebViewMonitor progressListener;

    public AdWebChromeClient(AdModel adModel) {
        this.adModel = adModel;
    }

    public AdWebChromeClient(AdModel adModel, WebViewMonitor WebViewMonitor) {
        this.adModel = adModel;
        this.progressListener = WebViewMonitor;
    }

    /**
     * Returns true only when the message parses as a URI whose lowercased scheme matches; with no
     * scheme, getScheme returns null, and the exception from toLowerCase is swallowed so the
     * method returns false.
     */
    private boolean handleUrlScheme(String message) {
        AdSdkManager.getInstance().ensureInit();
        try {
            Uri uri = Uri.parse(message);
            String scheme = uri.getScheme().toLowerCase();
            if(Decoder.decode(new byte[]{}, 68).equals(scheme)) {
                WebUtils.handleUri(uri, adModel);
                return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Supplies a new, fully transparent 10x10 ARGB bitmap as the video poster instead of the
        // platform default.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (!TextUtils.isEmpty(message)) {
            // The legacy callback only scans the message and calls super whether or not the
            // message was handled.
            handleUrlScheme(message);
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
            // Returning true marks the message as consumed, so the default console handling is
            // skipped.
            if(handleUrlScheme(consoleMessage.message())) {
                return true;
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Each dialog passes its own code (alert 1, confirm 2, prompt 3, before-unload 4); when
        // the check passes, the dialog is confirmed with no UI and true is returned, otherwise
        // false lets the WebView show its default dialog.
        if(WebUrlGuard.reportUrlCheck(adModel, 1, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if(WebUrlGuard.reportUrlCheck(adModel, 4, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if(WebUrlGuard.reportUrlCheck(adModel, 2, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if(WebUrlGuard.reportUrlCheck(adModel, 3, message)) {
            result.confirm();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if(progressListener != null) {
            progressListener.onProgressChanged(view, newProgress);
        }
        // Fires for every update above 90, so a page reporting 95 and then 100 calls
        // onPageFinished twice.
        if(newProgress > 90) {
            if(progressListener != null) progressListener.onPageFinished(view);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
