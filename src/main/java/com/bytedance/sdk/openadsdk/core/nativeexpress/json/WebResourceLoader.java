/*
 * Decides what a WebView receives for an intercepted URL. JSON-type URLs are always answered with
 * ExpressAdJson's value for the ad. Other URLs are compared with the ad's AdParam URLs after both
 * sides get the same prefix rewrite, and a match is served from that param's data. Everything else
 * goes to the Interceptor2, or gets null if there is none.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import obfuscation.runtime.codec.text.impl.StringDecoder;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.cache.ExpressResponse2;
import com.bytedance.sdk.component.adexpress.web.ResourceTypeUtils;
import com.bytedance.sdk.component.adexpress.web.ResourceTypeUtils.ResourceType;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.shield.codec.text.StringCipher;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebResourceLoader {

    /**
     * 优先使用广告数据中匹配的资源，否则交给拦截器处理
     */
    public static ExpressResponse2 intercept(WebView webView, AdInfo2 adInfo, String url, Interceptor2 interceptor) {
        // An empty URL returns null before any type check.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ResourceType urlType = ResourceTypeUtils.getResourceType(url);
        // Param matching happens only for non-JSON URLs with a non-null, enabled interceptor and a
        // non-null adInfo.
        boolean real = interceptor != null && interceptor.isEnabled();
        AdParam param = null;

        if (urlType != ResourceType.JSON && real && adInfo != null) {
            List<AdParam> params = adInfo.getParams();
            // The first param whose rewritten URL equals the rewritten request URL wins, and the
            // loop stops there.
            for (AdParam p : params) {
                if (!TextUtils.isEmpty(p.getUrl()) && !TextUtils.isEmpty(url)) {
                    String pStr = p.getUrl();
                    if (pStr.startsWith(StringDecoder.decode(new byte[]{}, 136))) {
                        // replaceFirst treats its first argument as a regular expression, not a
                        // literal prefix.
                        pStr = pStr.replaceFirst(StringCipher.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 100));
                    }
                    String urlStr = url;
                    if (url.startsWith(StringDecoder.decode(new byte[]{}, 224))) {
                        urlStr = url.replaceFirst(StringDecoder.decode(new byte[]{}, 68), StringCipher.decode(new byte[]{}, 90));
                    }
                    if (urlStr.equals(pStr)) {
                        param = p;
                        break;
                    }
                }
            }
        }
        // This branch ignores the interceptor and runs even when adInfo is null.
        if (urlType == ResourceType.JSON) {
            ExpressResponse2 response = new ExpressResponse2();
            response.setType(5);
            String json = ExpressAdJson.findParamValue(adInfo, url);
            WebResourceResponse jsonResponse = buildResponse(url, json);
            response.setResponse(jsonResponse);
            return response;
        }
        // 如果拦截的数据有，返回拦截的数据
        if (param != null) {
            ExpressResponse2 response = new ExpressResponse2();
            String json = param.getData();
            WebResourceResponse jsonResponse = buildResponse(url, json);
            response.setResponse(jsonResponse);
            response.setType(5);
            return response;
        } else {
            if (interceptor != null) {
                // Also reached when the interceptor exists but is disabled, because matching was
                // then skipped. The realHost argument is always empty.
                return interceptor.resolve(url, urlType, "");
            } else {
                return null;
            }
        }
    }

    /**
     * Returns null for an empty URL, a null stream or any exception. The MIME type is always the
     * JSON type, even for param data served for other URL types.
     */
    private static WebResourceResponse buildResponse(String url, String data) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponse response = null;
        try {
            InputStream is = ImageLoader.openStream(url, data);
            if (is != null) {
                response = new WebResourceResponse(ResourceType.JSON.getType(),
                        StringCipher.decode(new byte[]{}, 251), is);
                Map<String, String> headers = response.getResponseHeaders();
                // A new map is used when the response has no headers yet, and one header is added
                // before it is set back.
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.put(StringCipher.decode(new byte[]{}, 113), StringCipher.decode(new byte[]{}, 121));
                response.setResponseHeaders(headers);
            }
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 135), e);
        }
        return response;
    }

    /**
     * isEnabled only controls whether AdParam matching runs. resolve is called for every non-JSON
     * URL that no param matched.
     */
    public interface Interceptor2 {
        boolean isEnabled();

        ExpressResponse2 resolve(String url, ResourceType type, String realHost);
    }

}
