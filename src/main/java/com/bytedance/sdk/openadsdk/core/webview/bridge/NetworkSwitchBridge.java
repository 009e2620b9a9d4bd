/*
 * Lets page script in a WebView ask the SDK to make a network request and get the reply back as a
 * script call. sendNetworkSwitch returns an empty string at once. When the bridge is disabled it
 * answers the page immediately. Otherwise a TaskExecutor task loads the given params through
 * WebDataLoader, and the callback passes the body to the page. The disabled path, the null-context
 * path and the load callback each end in reportSwitch, which logs and sends an event with the
 * code, elapsed time and outcome tied to adInfo.
 */
package com.bytedance.sdk.openadsdk.core.webview.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.webview.WebDataCallback;
import com.bytedance.sdk.openadsdk.core.webview.WebDataLoader;
import com.bytedance.sdk.openadsdk.core.webview.WebRequestParams;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.stats.callback.JsonCallback;
import com.guard.core.text.TextDecoder;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import shield.runtime.builders.codec.impl.TextAppender;
import shield.runtime.strings.codec.impl.StringDecoder;

public class NetworkSwitchBridge {
    public AdInfo adInfo;
    private Context context;
    /**
     * Fixed at construction; when false, every call is refused without touching the network.
     */
    private boolean enabled;
    private SSWebView webView;

    public NetworkSwitchBridge(SSWebView webView, Context context, boolean enabled, AdInfo adInfo) {
        this.webView = webView;
        this.context = context;
        this.enabled = enabled;
        this.adInfo = adInfo;
    }

    @JavascriptInterface
    public String sendNetworkSwitch(final String params) {
        LogUtils.debug(TextDecoder.decode(new byte[0], 215), StringDecoder.decode(new byte[0], 254) + this.enabled + TextDecoder.decode(new byte[0], 78) + params);
        // Taken before the branch so the reported duration covers queueing on TaskExecutor as well
        // as the load itself.
        final long startTime = System.currentTimeMillis();
        if (!this.enabled) {
            JSONObject result = new JSONObject();
            try {
                result.put(StringDecoder.decode(new byte[0], 65), StringDecoder.decode(new byte[0], 197));
            } catch (JSONException e) {
            }
            // With no WebView the page gets no reply, but the report below is still sent.
            if (this.webView != null) {
                WebViewUtils.evaluate(this.webView, TextDecoder.decode(new byte[0], 22) + result + StringDecoder.decode(new byte[0], 224));
            }
            // -1 marks that no request was made; the same code is used below when context is null.
            reportSwitch(-1, System.currentTimeMillis() - startTime, false, TextDecoder.decode(new byte[0], 211));
            return "";
        }
        TaskExecutor.submit(new NamedTask(TextDecoder.decode(new byte[0], 58)) {
            @Override
            public void run() {
                // A null context leaves no way to load, so only the report is sent and the page
                // gets no reply.
                if (NetworkSwitchBridge.this.context == null) {
                    NetworkSwitchBridge.this.reportSwitch(-1, System.currentTimeMillis() - startTime, false, StringDecoder.decode(new byte[0], 58));
                    return;
                }
                WebDataLoader webDataLoader = new WebDataLoader(NetworkSwitchBridge.this.context, new WebRequestParams());
                WebDataCallback callback = new WebDataCallback() {
                    @Override
                    public void onResult(boolean success, int code, int httpCode, String message, Map<String, List<String>> headers, String body) {
                        String tag = StringDecoder.decode(new byte[0], 232);
                        StringBuilder append = new StringBuilder(TextDecoder.decode(new byte[0], 251)).append(success);
                        TextAppender.appendInt(new byte[0], 202, append, httpCode);
                        TextAppender.appendString(new byte[0], 148, append, message);
                        LogUtils.debug(tag, append.append(TextDecoder.decode(new byte[0], 255)).append(body).toString());
                        if (TextUtils.isEmpty(body)) {
                            LogUtils.debug(StringDecoder.decode(new byte[0], 47), TextDecoder.decode(new byte[0], 161) + httpCode);
                        }
                        // On failure, an empty or null loader message is replaced by a fixed text,
                        // so the report carries some message for each outcome.
                        NetworkSwitchBridge.this.reportSwitch(code, System.currentTimeMillis() - startTime, success, success ? StringDecoder.decode(new byte[0], 186) : TextUtils.isEmpty(message) ? TextDecoder.decode(new byte[0], 238) : message);
                        JSONObject result = new JSONObject();
                        try {
                            // A null body is sent as an empty string, so the page still receives
                            // the field.
                            result.put(TextDecoder.decode(new byte[0], 205), body == null ? "" : body);
                        } catch (JSONException e) {
                        }
                        if (NetworkSwitchBridge.this.webView != null) {
                            WebViewUtils.evaluate(NetworkSwitchBridge.this.webView, StringDecoder.decode(new byte[0], 208) + result + TextDecoder.decode(new byte[0], 108));
                        }
                    }
                };
                webDataLoader.load(params, callback);
            }
        });
        return "";
    }

    /**
     * Logs the outcome, then hands AdEventReporter a callback that fills the event. fill may run
     * after this method returns, so the arguments are captured as finals.
     */
    private void reportSwitch(final int code, final long duration, final boolean success, final String message) {
        String tag = StringDecoder.decode(new byte[0], 143);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[0], 114));
        builder.append(duration);
        TextAppender.appendInt(new byte[0], 31, builder, code);
        TextAppender.appendBoolean(new byte[0], 103, builder, success);
        LogUtils.debug(tag, builder.append(StringDecoder.decode(new byte[0], 0)).append(message).toString());
        AdEventReporter.reportCallbackEvent(this.adInfo, TextDecoder.decode(new byte[0], 138), StringDecoder.decode(new byte[0], 56), new JsonCallback() {
            @Override
            public void fill(JSONObject jSONObject) throws JSONException {
                jSONObject.put(StringDecoder.decode(new byte[0], 153), duration);
                JSONObject statusObject = new JSONObject();
                statusObject.putOpt(StringDecoder.decode(new byte[0], 157), StringDecoder.decode(new byte[0], 179));
                statusObject.putOpt(StringDecoder.decode(new byte[0], 43), code);
                statusObject.putOpt(TextDecoder.decode(new byte[0], 255), duration);
                // Success and failure map to two fixed labels, so the event records the outcome as
                // a string as well as through code.
                statusObject.putOpt(TextDecoder.decode(new byte[0], 57), success
                        ? StringDecoder.decode(new byte[]{89, 120, 90, 51, 71, 88, 81, 53, 87, 65, 61, 61, 10}, 2)
                        : StringDecoder.decode(new byte[]{90, 103, 100, 115, 68, 88, 65, 56, 83, 119, 61, 61, 10}, 40));
                statusObject.putOpt(StringDecoder.decode(new byte[0], 166), message == null ? "" : message);
                // The status object is stored as its JSON string, not as a nested object.
                jSONObject.put(StringDecoder.decode(new byte[0], 30), statusObject.toString());
            }
        });
    }
}
