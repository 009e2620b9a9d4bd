/*
 * Sends GET requests whose URL is rebuilt from the stored url plus accumulated query parameters,
 * applies a cache policy, and returns the response body as text. setParam fills a parameter map
 * that lives on the instance. enqueue and execute each parse the url and copy its scheme, host,
 * path and query into an HttpUrl builder, then encode and add every parameter that has a non-empty
 * name. They then send the request asynchronously or synchronously. Any non-null response is
 * passed on with its body, whatever its status. Because the map is kept between calls, parameters
 * taken from one request's url remain for later requests.
 */
package com.bytedance.sdk.component.fetch;

import shield.runtime.strings.codec.core.Decoder;

import android.net.Uri;
import android.text.TextUtils;

import com.protect.text.codec.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.client.callback.ResponseCallback;
import com.bytedance.sdk.component.client.util.NetLog;
import com.bytedance.sdk.component.http.core.CacheControl;
import com.bytedance.sdk.component.http.core.Call;
import com.bytedance.sdk.component.http.core.Callback;
import com.bytedance.sdk.component.http.core.Headers;
import com.bytedance.sdk.component.http.core.HttpClient;
import com.bytedance.sdk.component.http.core.HttpUrl;
import com.bytedance.sdk.component.http.core.Request;
import com.bytedance.sdk.component.http.core.Response;
import com.bytedance.sdk.component.http.core.ResponseBody;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlRequest extends BaseLoader {

    /**
     * Shared cache policies: the first forces no caching and the second uses the builder's
     * defaults.
     */
    public static final CacheControl noCacheClient = new CacheControl.Builder().noCache().build();
    public static final CacheControl defaultClient = new CacheControl.Builder().build();
    /**
     * Applied to every request through cacheControl; each new instance starts with the no-cache
     * policy.
     */
    private CacheControl httpClient = noCacheClient;
    /**
     * The url's own query parameters are also written into this map when a request is built, so
     * they stay on the instance.
     */
    private Map<String, String> queryParams;
    /**
     * When true, the url is sent unchanged and queryParams is ignored.
     */
    private boolean useRawUrl = false;

    public UrlRequest(HttpClient urlConfig) {
        super(urlConfig);
        this.queryParams = new HashMap<>();
    }

    // Null keys are rejected; a null value is sent as an empty string
    public void setParam(String key, String value) {
        if (key == null) {
            NetLog.log(StringDecoder.decode(new byte[]{ }, 19), StringDecoder.decode(new byte[]{ }, 12));
        } else {
            queryParams.put(key, value);
        }
    }


    public void enqueue(ResponseCallback callback) {
        try {
            Request.Builder builder = new Request.Builder();
            // Uri.parse and the builder steps run inside the try, so a malformed url ends in the
            // catch below.
            if (useRawUrl) {
                builder.url(this.url);
            } else {
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                Uri uri = Uri.parse(url);
                urlBuilder.scheme(uri.getScheme());
                urlBuilder.host(uri.getHost());
                String encodedPath = uri.getEncodedPath();
                if (!TextUtils.isEmpty(encodedPath)) {
                    // When the path starts with the decoded prefix, its first character is removed
                    // before the path is handed to the builder.
                    if (encodedPath.startsWith(StringDecoder.decode(new byte[]{ }, 39))) {
                        encodedPath = encodedPath.substring(1);
                    }

                    urlBuilder.path(encodedPath);
                }
                // Query parameters already present in the url are merged into the explicit ones
                Set<String> paramName = uri.getQueryParameterNames();
                // put replaces existing entries, so a url parameter overrides an explicit one with
                // the same name. For a name that appears more than once in the url,
                // getQueryParameter supplies only its first value.
                if (paramName != null && paramName.size() > 0) {
                    for (String key : paramName) {
                        queryParams.put(key, uri.getQueryParameter(key));
                    }
                }
                for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        // Both name and value pass through URLEncoder with the named charset
                        // before they are added. A null value becomes an empty string first, so a
                        // key set to null is still sent.
                        key = URLEncoder.encode(key, Decoder.decode(new byte[]{ }, 233));
                        if (value == null) value = "";
                        value = URLEncoder.encode(value, StringDecoder.decode(new byte[]{ }, 235));
                        urlBuilder.addQueryParameter(key, value);
                    }
                }

                builder.httpUrl(urlBuilder.build());
            }

            applyHeaders(builder);
            // The stored cache policy and the loader's tag are attached after the headers, on both
            // the raw-url and the rebuilt path.
            builder.cacheControl(this.httpClient);
            builder.tag(getTag());
            final Request request = builder.get().build();
            // Both callback methods do nothing when callback is null, and a null response produces
            // no callback.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(UrlRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (callback != null) {
                        Map<String, String> header = new HashMap<>();
                        if (response != null) {
                            Headers headers = response.headers();
                            if (headers != null) {
                                for (int index = 0; index < headers.size(); index++) {
                                    header.put(headers.name(index), headers.value(index));
                                }
                            }
                            ResponseBody body = response.body();
                            // A missing body becomes an empty string; otherwise body.string()
                            // reads the whole body into memory as text.
                            String str = body == null ? "" : body.string();
                            HttpResponse res = new HttpResponse(response.isSuccessful(), response.code(),
                                    response.message(), header, str, response.requestTime(), response.responseTime());
                            callback.onResponse(UrlRequest.this, res);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            // Stack traces are printed only in debug mode, but a non-null callback always receives
            // onFailure with the error's message wrapped in an IOException.
            if (NetLog.isDebug()) {
                LogUtils.printStack(e);
            }
            if (callback != null) {
                callback.onFailure(this, new IOException(e.getMessage()));
            }

        }

    }

    @Override
    public HttpResponse execute() {
        try {
            Request.Builder builder = new Request.Builder();
            if (useRawUrl) {
                builder.url(this.url);
            } else {
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                Uri uri = Uri.parse(this.url);
                urlBuilder.scheme(uri.getScheme());
                urlBuilder.host(uri.getHost());
                String encodedPath = uri.getEncodedPath();
                if (!TextUtils.isEmpty(encodedPath)) {
                    // The same prefix check as in enqueue removes the path's first character
                    // before path() is called.
                    if (encodedPath.startsWith(StringDecoder.decode(new byte[]{ }, 169))) {
                        encodedPath = encodedPath.substring(1);
                    }
                    urlBuilder.path(encodedPath);
                }

                // The url's parameters are merged with the same precedence as in enqueue, so they
                // also stay in queryParams for later calls.
                Set<String> params = uri.getQueryParameterNames();
                if (params != null && params.size() > 0) {
                    for (String key : params) {
                        queryParams.put(key, uri.getQueryParameter(key));
                    }
                }
                for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        key = URLEncoder.encode(key, StringDecoder.decode(new byte[]{ }, 57));
                        if (value == null) value = "";
                        value = URLEncoder.encode(value, StringDecoder.decode(new byte[]{ }, 112));
                        urlBuilder.addQueryParameter(key, value);
                    }

                }
                builder.httpUrl(urlBuilder.build());
            }

            applyHeaders(builder);
            builder.cacheControl(this.httpClient);
            builder.tag(getTag());
            Request request = builder.get().build();
            Response response = client.newCall(request).execute();
            if (response != null) {
                Map<String, String> headerMap = new HashMap<>();
                Headers headers = response.headers();
                if (headers != null) {
                    for (int index = 0; index < headers.size(); index++) {
                        // A repeated header name keeps only its last value in the map.
                        headerMap.put(headers.name(index), headers.value(index));
                    }
                }
                ResponseBody body = response.body();
                String str = body == null ? "" : body.string();
                HttpResponse res = new HttpResponse(response.isSuccessful(), response.code(),
                        response.message(), headerMap, str, response.requestTime(), response.responseTime());
                return res;

            }
        } catch (Throwable e) {
            LogUtils.printStack(e);
        }
        return null;
    }
}
