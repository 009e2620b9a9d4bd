/*
 * Answers one bridge method with a JSON status object built anew on each call. When AdSdkManager
 * reports ready for the app context and a web view was supplied, it writes 0 and a message and
 * passes the manager's current state to the web view through setStatus. Otherwise it writes -1 and
 * a different message. Building the reply reads neither the incoming payload nor the stored page
 * URL.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import protect.runtime.strings.codec.impl.StringDecoder;

import com.protect.text.codec.TextDecoder;
import com.bytedance.sdk.component.bridge.BridgeCallback;
import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import org.json.JSONObject;

public class NetworkCheckHandler extends BridgeHandler<JSONObject, JSONObject> {

    private String pageUrl;
    private SSWebView webView;

    public NetworkCheckHandler(SSWebView sSWebView, String str) {
        this.webView = sSWebView;
        this.pageUrl = str;
    }

    public static void register(RequestExecutor executor, SSWebView sSWebView, String str) {
        executor.register(TextDecoder.decode(new byte[0], 20), new NetworkCheckHandler(sSWebView, str));
    }

    public JSONObject buildStatus() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Both conditions must hold for the success branch, so a null web view yields the -1
            // reply even when the SDK is ready.
            if (AdSdkManager.getInstance().isReady(AppContextHolder.getContext()) && this.webView != null) {
                jSONObject.put(StringDecoder.decode(new byte[0], 22), 0);
                jSONObject.put(TextDecoder.decode(new byte[0], 37), TextDecoder.decode(new byte[0], 34));
                this.webView.setStatus(2, AdSdkManager.getInstance().getState());
            } else {
                jSONObject.put(TextDecoder.decode(new byte[0], 150), -1);
                jSONObject.put(TextDecoder.decode(new byte[0], 233), StringDecoder.decode(new byte[0], 219));
            }
        } catch (Throwable e) {
        }
        return jSONObject;
    }

    @Override
    public JSONObject handle(JSONObject jSONObject, BridgeCallback callback) throws Exception {
        return buildStatus();
    }
}
