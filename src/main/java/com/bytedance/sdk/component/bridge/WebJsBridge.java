/*
 * Backs the bridge with a WebView. It registers itself as a JavaScript interface under
 * interfaceName so that page script can call invokeMethod, and it sends replies and events back by
 * evaluating script on the main thread. When a request carries headers, the reply script also
 * embeds Base64 forms of those headers and of a formatted header script. destroy releases the
 * dispatchers through super and then unregisters the interface.
 */
package com.bytedance.sdk.component.bridge;

import obfuscation.strings.primary.core.impl.Decoder;

import ad.text.format.TextHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.guard.text.runtime.StringDecoder;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.utils.LogUtils;

public class WebJsBridge extends JsBridge {
    public String interfaceName;
    public WebViewHolder webView;

    @Override
    public Context getContext(RequestBuilder builder) {
        if (builder.context != null) return builder.context;

        if (builder.webViewHolder != null) {
            View webView = builder.webViewHolder.getView();

            if (webView != null) {
                return webView.getContext();
            }

            webView = builder.webViewHolder.getWebView();
            if (webView != null) {
                return webView.getContext();
            }
        }

        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 52));
    }

    @Override
    @JavascriptInterface
    public void invokeMethod(String json) {
        super.invokeMethod(json);
    }

    @SuppressLint("AddJavascriptInterface")
    public void addJsInterface() {
        // The assert only acts when assertions are enabled, so the null check below is what guards
        // the call.
        assert (webView != null);
        if (webView != null) {
            webView.addJavascriptInterface(this, interfaceName);
        }
    }

    public void removeJsInterface() {
        if (webView != null) {
            webView.removeJavascriptInterface(interfaceName);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        removeJsInterface();
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onInit(RequestBuilder builder) {
        webView = builder.webViewHolder;
        // The interface name comes from the builder's url field. With customHandler set, nothing
        // is registered here, so requests must reach invokeMethod by some other route.
        interfaceName = builder.url;
        if (!builder.customHandler) {
            addJsInterface();
        }
    }

    /**
     * Work runs inline on the main looper to keep its order; otherwise it is posted to
     * mainHandler, whose queue destroy clears.
     */
    private void runOnMainThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    @Override
    public void sendResult(String code, RequestInfo info) {
        if (info == null || TextUtils.isEmpty(info.headers)) {
            super.sendResult(code, info);
            return;
        }

        String headers = info.headers;
        // NO_WRAP keeps the Base64 text on one line so it can be embedded in the script string.
        final String base64Headers = Base64.encodeToString(headers.getBytes(), Base64.NO_WRAP);
        final String executionCode = Base64.encodeToString(String.format(Decoder.decode(new byte[]{}, 195), headers).getBytes(), Base64.NO_WRAP);
        final String code2 = String.format(Decoder.decode(new byte[]{}, 174), executionCode, code, base64Headers);
        executeJs(code, code2);
    }

    @Override
    public void evaluate(String code) {
        String name = interfaceName;
        // The script is a decoded prefix, then the interface name, then code, then a decoded
        // suffix.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 101));
        sb.append(name);
        TextHelper.appendDecoded(new byte[]{}, 14, sb, code);
        executeJs(code, TextHelper.appendDecodedAndBuild(new byte[]{}, 49, sb));
    }

    /**
     * An empty script is ignored, and destroyed is checked both before and after the thread hop.
     * The evaluation result is discarded, and any thrown error is logged rather than passed on.
     */
    private void executeJs(String code, final String js) {
        if (destroyed) return;

        if (TextUtils.isEmpty(js)) return;

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;

                try {
                    DebugLog2.logInfo(StringDecoder.decode(new byte[]{}, 248) + js);
                    webView.evaluateJavascript(js, null);
                } catch (Throwable t) {
                    LogUtils.logThrowable(t);
                }
            }
        });
    }
}
