/*
 * Lets page script turn touch-event blocking on the web view on or off. A boolean flag from the
 * request, false when absent, goes to setIsPreventTouchEvent. The reply carries true when the view
 * is still alive, and false when it has been collected or a throwable occurred.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import codec.strings.runtime.decode.impl.Decoder;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.component.widget.SSWebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PreventTouchHandler extends SyncTask<JSONObject, JSONObject> {
    /**
     * Weak so the handler does not keep the web view alive after its owner drops it.
     */
    private WeakReference<SSWebView> webViewRef;
    public PreventTouchHandler(SSWebView webView){
        webViewRef = new WeakReference<>(webView);
    }

    public static void register(RequestExecutor tmpl,SSWebView webView){
        tmpl.register(Decoder.decode(new byte[]{}, 141),new PreventTouchHandler(webView));
    }



    @Override
    public JSONObject handle(JSONObject params,BridgeContext chain) throws Exception {
        JSONObject result = new JSONObject();
        try {
            boolean mPreventTouchEvent = params.optBoolean(StringDecoder.decode(new byte[]{}, 88),false);
            SSWebView webView = webViewRef.get();
            if(webView != null) {
                webView.setIsPreventTouchEvent(mPreventTouchEvent);
                result.put(Decoder.decode(new byte[]{}, 16),true);
            }else
                result.put(StringDecoder.decode(new byte[]{}, 53),false);
        }catch (Throwable tx){
            // Throwable is caught, so errors raised by the web view come back as a false result
            // rather than propagating out of handle.
            result.put(StringDecoder.decode(new byte[]{}, 9),false);
        }

        return result;
    }
}
