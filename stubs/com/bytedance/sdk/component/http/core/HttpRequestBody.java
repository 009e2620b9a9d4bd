// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.HttpRequestBody: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpRequestBody {
    private static final HttpRequestBody sInstance = new HttpRequestBody();
    public HttpRequestBody() { }
    public static <T> T fromString(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static com.bytedance.sdk.component.http.core.HttpRequestBody fromBytes(java.lang.Object a0, java.lang.Object a1) { return sInstance; }
}
