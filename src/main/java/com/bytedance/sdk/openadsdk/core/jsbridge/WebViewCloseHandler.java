/*
 * Closes an SSWebView on a bridge call and returns a status object: code 0 with a message when the
 * SDK reports itself available for the application context and a view is present, otherwise code
 * -1 with a message.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import obfuscation.runtime.strings.codec.impl.Decoder;

import com.stringcipher.runtime.text.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.MethodHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import org.json.JSONObject;

public class WebViewCloseHandler extends MethodHandler<JSONObject, JSONObject> {

    private SSWebView webView;
    private String tag;

    public WebViewCloseHandler(SSWebView webView, String tag) {
        this.webView = webView;
        this.tag = tag;
    }

    public JSONObject closeWebView() {
        JSONObject output = new JSONObject();
        try {
            // Both conditions are needed; a null view or an unavailable SDK leaves the view open.
            if (AdSdkManager.getInstance().isAvailable(AppContextHolder.getContext()) && webView != null) {
                // The status is written before close, so if close throws, the swallowed Throwable
                // still returns the success fields.
                output.put(Decoder.decode(new byte[]{}, 224), 0);
                output.put(StringDecoder.decode(new byte[]{}, 128), Decoder.decode(new byte[]{}, 18));
                webView.close();
            } else {
                output.put(StringDecoder.decode(new byte[]{}, 38), -1);
                output.put(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 25));
            }
        } catch (Throwable e) {
        }
        // Because every Throwable is swallowed, callers never see an exception and get whatever
        // fields were already set.
        return output;
    }

    public static void register(RequestExecutor executor, SSWebView webView, String tag) {
        executor.register(
                StringDecoder.decode(new byte[]{}, 161),
                new WebViewCloseHandler(webView, tag)
        );
    }

    @Override
    public JSONObject invoke(JSONObject args, CallContext abstractBridge) throws Exception {
        return closeWebView();
    }
}
