// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.HttpResponseHelper: only the members its callers use.
// Opens a GET over HttpURLConnection with the given headers; null when it can't connect.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class HttpResponseHelper {
    public HttpResponseHelper() { }
    public static Response open(java.lang.String a0, java.util.List<com.ss.android.socialbase.downloader.uv.cy> a1) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(a0).openConnection();
            if (a1 != null) {
                for (com.ss.android.socialbase.downloader.uv.cy header : a1) connection.addRequestProperty(header.vf(), header.s());
            }
            Response response = new Response();
            response.connection = connection;
            response.statusCode = connection.getResponseCode();
            response.headers = new java.util.HashMap<>();
            for (java.util.Map.Entry<java.lang.String, java.util.List<java.lang.String>> e : connection.getHeaderFields().entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) response.headers.put(e.getKey(), e.getValue().get(0));
            }
            response.stream = response.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            return response;
        } catch (java.io.IOException e) {
            return null;
        }
    }
    public static class Response {
        public java.net.HttpURLConnection connection;
        public java.util.Map<java.lang.String, java.lang.String> headers;
        public int statusCode;
        public java.io.InputStream stream;
        public Response() { }
    }
}
