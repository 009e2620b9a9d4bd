/*
 * Holds the URL, method and headers of a web request so the cache interceptors can read them after
 * the request is taken apart.
 */
package com.bytedance.sdk.openadsdk.webcache;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import com.textcrypt.core.runtime.StringDecoder;

import java.util.Map;

public class RequestInfo {

    private Uri url;
    private String method;
    private Map<String, String> headers;

    /**
     * Copies the three fields from the WebView request when one is given. A non-empty googleMapUrl
     * then replaces the URL and sets a fixed decoded method, while headers stay as copied or null.
     * If the request is null and googleMapUrl is empty, every getter returns null.
     */
    public RequestInfo(WebResourceRequest webResourceRequest, String googleMapUrl) {
        if (webResourceRequest != null) {
            this.url = webResourceRequest.getUrl();
            this.method = webResourceRequest.getMethod();
            this.headers = webResourceRequest.getRequestHeaders();
        }
        if (!TextUtils.isEmpty(googleMapUrl)) {
            this.url = Uri.parse(googleMapUrl);
            this.method = StringDecoder.decode(new byte[]{}, 170);
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public Uri getUrl() {
        return url;
    }

}
