// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Request: an HTTP request (address, method,
// headers, body, tag and the client that made it) and its builder; only the members its callers use.
package com.bytedance.sdk.component.net.http;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public HttpClient client;
    private final Address url;
    private final String method;
    private final Map<String, List<String>> headers;
    private final RequestBody body;

    Request(Builder builder) {
        this.client = builder.client;
        this.url = new Address(builder.url);
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public String method() { return method; }
    public Map<String, List<String>> headers() { return headers; }
    public Address url() { return url; }
    public RequestBody body() { return body; }

    /** The request's address as text, readable as a URL. */
    public static class Address {
        private final String url;

        Address(String url) { this.url = url; }

        public URL toUrl() {
            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public String toString() { return url; }
    }

    public static class Builder {
        private HttpClient client;
        private String url;
        private String method = "GET";
        private final Map<String, List<String>> headers = new LinkedHashMap<>();
        private RequestBody body;
        private Object tag;

        public Builder client(HttpClient client) { this.client = client; return this; }
        public Builder url(String url) { this.url = url; return this; }
        public Builder tag(Object tag) { this.tag = tag; return this; }
        public Builder get() { this.method = "GET"; this.body = null; return this; }
        public Builder post(RequestBody body) { this.method = "POST"; this.body = body; return this; }

        public Builder addHeader(String name, String value) {
            List<String> values = headers.get(name);
            if (values == null) headers.put(name, values = new ArrayList<>());
            values.add(value);
            return this;
        }

        public Request build() { return new Request(this); }
    }
}
