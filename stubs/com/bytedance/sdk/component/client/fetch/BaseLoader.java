// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.client.fetch.BaseLoader: the SDK's loader base (the
// fetch package's, whose callbacks it is handed to) over the network.http client; keeps the headers its subclass adds and
// puts them on a request. Only the members its callers use.
package com.bytedance.sdk.component.client.fetch;

import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.network.http.HttpClient;
import com.bytedance.sdk.component.network.http.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseLoader extends com.bytedance.sdk.component.fetch.BaseLoader {
    /** The client that makes the calls; named as the subclass's calls read it. */
    protected final HttpClient UrlRequest;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public BaseLoader(HttpClient client) { this.UrlRequest = client; }

    @Override
    public void addHeader(String name, String value) { headers.put(name, value); }

    public HttpResponse loadSync() { return null; }

    public void applyHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
    }
}
