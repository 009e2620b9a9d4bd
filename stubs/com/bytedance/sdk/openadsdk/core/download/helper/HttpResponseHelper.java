// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.HttpResponseHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class HttpResponseHelper {
    public HttpResponseHelper() { }
    public static <T> T open(java.lang.String a0, java.util.List a1) { return null; }
    public static class Response {
        public com.bytedance.sdk.openadsdk.core.download.helper.HttpResponseHelper.Response connection;
        public com.bytedance.sdk.openadsdk.core.download.helper.HttpResponseHelper.Response headers;
        public int statusCode;
        public java.io.InputStream stream;
        public Response() { }
        public java.lang.String get(java.lang.String a0) { return ""; }
        public void disconnect() { }
    }
}
