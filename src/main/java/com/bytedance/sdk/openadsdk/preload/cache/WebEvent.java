/*
 * Abstract base for web resource events. Its constructor builds a JSONObject payload with fields
 * that depend on the subclass (PageResourceCache or RecordInterceptor) and with common app, SDK
 * and device fields, then calls the abstract handleUrlWithTag. Subclasses supply the rest of the
 * lifecycle (prepare, request handling, sendEvent, onFinish); execute only runs prepare. State
 * lives in public mutable fields, including two AtomicBoolean flags that start false.
 */
package com.bytedance.sdk.openadsdk.preload.cache;

import text.runtime.decoding.xor.keyed.KeyedStringDecoder;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.text.runtime.decoding.StringDecoder;
import com.bytedance.sdk.component.net.core.MediaType;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfo;
import com.bytedance.sdk.openadsdk.webcache.RequestInfo;
import com.bytedance.sdk.openadsdk.webcache.ResourceInterceptor;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebEvent {
    public JSONObject payload;

    public String tag;

    public String eventName;

    public AtomicBoolean requestSent = new AtomicBoolean(false);

    public AtomicBoolean requestDone = new AtomicBoolean(false);

    public String requestId = "";

    public ResourceInterceptor callback;

    public WebEvent(ResourceInterceptor callback, String tag, String eventName, JSONObject contextInfo, String url, String requestId) {
        this.callback = callback;
        this.tag = tag;
        this.requestId = requestId;
        this.eventName = eventName;

        payload = new JSONObject();

        // 按事件类型填充各自字段，再补充公共字段
        try {
            // The subclass is checked inside the base constructor; any other subclass gets only
            // the common fields. Timestamps are whole seconds: 1700000000123 ms becomes
            // 1700000000.
            if (this instanceof PageResourceCache) {
                payload.putOpt(KeyedStringDecoder.decode(new byte[]{}, 92), url);
                payload.putOpt(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 218));
                payload.putOpt(StringDecoder.decode(new byte[]{}, 14), System.currentTimeMillis() / 1000);
            } else if (this instanceof RecordInterceptor) {
                payload.putOpt(StringDecoder.decode(new byte[]{}, 150), System.currentTimeMillis() / 1000);
                // contextInfo is read only on this branch and must not be null here, because the
                // resulting NullPointerException is not caught; optString gives an empty string
                // for a missing key.
                payload.putOpt(StringDecoder.decode(new byte[]{}, 4), contextInfo.optString(StringDecoder.decode(new byte[]{}, 2)));
                payload.putOpt(KeyedStringDecoder.decode(new byte[]{}, 43), contextInfo.optString(StringDecoder.decode(new byte[]{}, 245)));
            }
            // putOpt skips null values, so a null tag, package name, app id or requestId leaves
            // its key out instead of storing null.
            payload.putOpt(StringDecoder.decode(new byte[]{}, 59), tag);
            payload.putOpt(StringDecoder.decode(new byte[]{}, 203), ContextUtils.getPackageName(AppContextHolder.getContext()));

            payload.putOpt(StringDecoder.decode(new byte[]{}, 128), AdSdkManager.getInstance().getAppId());
            payload.putOpt(KeyedStringDecoder.decode(new byte[]{}, 238), AdSdkManager.getInstance().getAppName());
            payload.putOpt(KeyedStringDecoder.decode(new byte[]{}, 105), AppInfo.getSdkChannel());
            payload.putOpt(KeyedStringDecoder.decode(new byte[]{}, 49), SdkConstants.VERSION_NAME);

            payload.putOpt(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 186));
            payload.putOpt(KeyedStringDecoder.decode(new byte[]{}, 181), KeyedStringDecoder.decode(new byte[]{}, 13));

            payload.putOpt(StringDecoder.decode(new byte[]{}, 126), AppInfoProvider.getDeviceId());
            payload.putOpt(StringDecoder.decode(new byte[]{}, 77), requestId);
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, and the payload keeps only the fields
            // added before it.
            LogUtils.logException(e);
        }

        // This runs from the base constructor before the subclass's field initializers and
        // constructor body have run, so an override must not rely on subclass fields being set.
        handleUrlWithTag(tag, eventName);
    }

    public abstract void prepare();

    public abstract void onFinish();

    public abstract void sendEvent(JSONObject request, String url, MediaType resourceResponse, String method, String header, Map<String, String> response, Map<String, Object> extra);

    public abstract void interceptRequest(Context context, String getData, RequestInfo data, WebResourceResponse resource, MediaType types, Map<String, Object> objectMap);

    public abstract void handleUrl(String tag);

    public abstract void loadResource(Context context, String url, RequestInfo request, WebResourceResponse response, MediaType types, Map<String, Object> response2);

    public abstract boolean handleWebView(WebView webView);

    public abstract boolean handleRequest(MediaType request);

    public abstract void handleUrlWithTag(String url, String tag);

    public abstract void handleResponse(RequestInfo request, WebResourceResponse response, MediaType types, ResultCallback callback);

    /**
     * Starts the event only by calling prepare; the other steps are left to the subclass.
     */
    public void execute() {
        prepare();
    }

    /**
     * Passed to handleResponse to report success together with a map of result values.
     */
    public interface ResultCallback {
        void onResult(boolean success, Map<String, Object> h);
    }
}
