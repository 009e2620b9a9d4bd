/*
 * Exposes control of an SSWebView to bridge calls. register creates five handlers that share the
 * web view and AdModel and differ only in an action string, on which handle branches. The actions
 * hide or show the web view, report whether it is visible, and pass area or size numbers from the
 * request to the renderer. View changes are posted to the UI thread through TaskExecutor, while
 * the JSON reply is built and returned at once on the calling thread.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import guard.runtime.strings.cipher.decode.StringCipher;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.protect.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.StatelessHandler;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.ViewUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractionView;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewActionHandler extends StatelessHandler<JSONObject, JSONObject> {

    private SSWebView webView;
    /**
     * Fixed per instance and picks the branch in handle. A value that matches none of the branches
     * returns an empty object.
     */
    private String action;
    private AdModel renderer;

    public WebViewActionHandler(SSWebView webView, String action, AdModel renderer) {
        this.webView = webView;
        this.action = action;
        this.renderer = renderer;
    }

    public static void register(RequestExecutor requestExecutor, SSWebView webView, AdModel renderer) {
        requestExecutor.register(StringCipher.decode(new byte[]{}, 178), new WebViewActionHandler(webView, StringDecoder.decode(new byte[]{}, 186), renderer));
        requestExecutor.register(StringCipher.decode(new byte[]{}, 156), new WebViewActionHandler(webView, StringDecoder.decode(new byte[]{}, 254), renderer));
        requestExecutor.register(StringCipher.decode(new byte[]{}, 175), new WebViewActionHandler(webView, StringDecoder.decode(new byte[]{}, 98), renderer));
        requestExecutor.register(StringCipher.decode(new byte[]{}, 249), new WebViewActionHandler(webView, StringCipher.decode(new byte[]{}, 75), renderer));
        requestExecutor.register(StringDecoder.decode(new byte[]{}, 103), new WebViewActionHandler(webView, StringDecoder.decode(new byte[]{}, 63), renderer));

    }

    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject request, @NonNull CallContext model) throws Exception {
        JSONObject result = new JSONObject();
        if (action.equals(StringDecoder.decode(new byte[]{}, 181))) {
            // Visibility is changed only on the UI thread, so the change is posted; the view may
            // still be visible when the reply is returned.
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.GONE);
                }
            });
            InteractionView interView = renderer.getInteractionView();
            if (interView != null) {
                // The interaction view is told of the hide at once, before the posted visibility
                // change has run.
                interView.onWebViewHidden();
                result.put(StringDecoder.decode(new byte[]{}, 70), true);
            } else {
                result.put(StringDecoder.decode(new byte[]{}, 134), false);
            }
        } else if (action.equals(StringDecoder.decode(new byte[]{}, 215))) {
            if (webView != null) {
                // The flag is written before the posted task runs, so it reports that the show was
                // scheduled, not that it has happened.
                result.put(StringCipher.decode(new byte[]{}, 97), true);
                TaskExecutor.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(webView != null)
                            webView.setVisibility(View.VISIBLE);
                        InteractionView interView = renderer.getInteractionView();
                        if (interView != null) {
                            interView.onWebViewShown();
                        }
                    }
                });
            } else {
                result.put(StringDecoder.decode(new byte[]{}, 16), false);
            }
        } else if (action.equals(StringDecoder.decode(new byte[]{}, 113))) {
            boolean visible = ViewUtils.isVisible(webView, 50, 5);
            // 1 when the web view is hidden, 0 when visible
            result.put(StringDecoder.decode(new byte[]{}, 225), visible ? 0 : 1);

        } else if (action.equals(StringDecoder.decode(new byte[]{}, 251))) {
            JSONArray square = request.optJSONArray(StringCipher.decode(new byte[]{}, 231));
            JSONArray effective = request.optJSONArray(StringDecoder.decode(new byte[]{}, 58));
            // Integer.MAX_VALUE marks a dimension that was not sent and is kept unless the array
            // has exactly two entries; non-numeric entries read as 0. Example: a request with
            // [300, 250] and no second array gives updateArea(300, 250, MAX_VALUE, MAX_VALUE).
            int w = Integer.MAX_VALUE;
            int h = Integer.MAX_VALUE;
            if (square != null && square.length() == 2) {
                w = square.optInt(0);
                h = square.optInt(1);
            }
            int eW = Integer.MAX_VALUE;
            int eH = Integer.MAX_VALUE;
            if (effective != null && effective.length() == 2) {
                eW = effective.optInt(0);
                eH = effective.optInt(1);
            }

            AdModel r = renderer;
            if (r != null) {
                r.updateArea(w, h, eW, eH);
            }

        } else if (action.equals(StringDecoder.decode(new byte[]{}, 125))) {
            JSONArray wh = request.optJSONArray(StringCipher.decode(new byte[]{}, 168));
            // Unlike the area action, there is no default here: updateSize is called only when
            // exactly two entries are sent.
            if (wh != null && wh.length() == 2) {
                int w = wh.optInt(0);
                int h = wh.optInt(1);
                AdModel r = renderer;
                if (r != null) {
                    r.updateSize(w, h);
                }
            }
        }
        return result;
    }
}
