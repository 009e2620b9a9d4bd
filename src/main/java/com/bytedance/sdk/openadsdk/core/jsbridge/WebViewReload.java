/*
 * Lets page script ask for the current web view page to be reloaded. When the SDK manager's
 * canReload check fails for the app context, or no web view was given, the reply holds -1 and a
 * decoded message. Otherwise it holds 0 and a decoded message, and reloadPage is then called. Any
 * throwable during this is caught and the result built so far is returned.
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

public class WebViewReload extends SyncTask<JSONObject,JSONObject> {
    private SSWebView webView;
    private String methodName;

    public WebViewReload(SSWebView webView,String methodName){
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
            // The web view is held strongly and fixed at registration, so this null test only
            // catches a null passed to register.
            if (!AdSdkManager.getInstance().canReload(AppContextHolder.getContext()) || webView == null) {
                result.put(StringDecoder.decode(new byte[]{}, 14), -1);
                result.put(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 169));
                return result;
            }
            // Written before reloadPage, so the reply is the same whether or not the reload call
            // throws.
            result.put(StringDecoder.decode(new byte[]{}, 69), 0);
            result.put(Decoder.decode(new byte[]{}, 136), Decoder.decode(new byte[]{}, 108));
            webView.reloadPage();
        }catch (Throwable throwable){

        }
        return result;
    }

    public static void register(RequestExecutor tmpl,SSWebView view,String methodName){
        tmpl.register(StringDecoder.decode(new byte[]{}, 84),new WebViewReload(view,methodName));
    }

}
