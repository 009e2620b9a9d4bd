/*
 * Lets page script ask the web view to load. The reply is built before loading starts. When the
 * SDK manager refuses loading for the app context, or there is no web view, it holds -1 and a
 * decoded message. Otherwise it holds 0 and a decoded message, after which load is called with 1
 * and the manager's load config.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import codec.strings.runtime.decode.impl.Decoder;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import org.json.JSONObject;

public class WebViewLoadHandler extends SyncTask<JSONObject,JSONObject> {
    private SSWebView webView;
    private String methodName;

    public WebViewLoadHandler(SSWebView webView,String methodName){
        this.webView = webView;
        this.methodName = methodName;
    }
    @Override
    public JSONObject handle(JSONObject params,BridgeContext chain) throws Exception {
        return buildResult();
    }

    public JSONObject buildResult(){
        JSONObject result = new JSONObject();
        try {
            // canLoad is checked first, so a refused load reports -1 even when a web view is
            // present.
            if (!AdSdkManager.getInstance().canLoad(AppContextHolder.getContext()) || webView == null) {
                result.put(Decoder.decode(new byte[]{}, 253), -1);
                result.put(StringDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 253));
                return result;
            }
            // The success fields go in before load runs; any throwable from load is caught below
            // and this result is returned as it stands.
            result.put(Decoder.decode(new byte[]{}, 80), 0);
            result.put(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 0));
            webView.load(1, AdSdkManager.getInstance().getLoadConfig());
        }catch (Throwable throwable){

        }
        return result;
    }

    public static void register(RequestExecutor tmpl,SSWebView view,String methodName){
        tmpl.register(Decoder.decode(new byte[]{}, 232),new WebViewLoadHandler(view,methodName));
    }

}
