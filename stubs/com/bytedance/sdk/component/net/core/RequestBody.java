// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.RequestBody: only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class RequestBody {
    private static final RequestBody sInstance = new RequestBody();
    public RequestBody() { }
    public static com.bytedance.sdk.component.net.core.RequestBody create(com.bytedance.sdk.component.net.core.MediaType a0, byte[] a1, java.lang.String a2, java.lang.String a3) { return sInstance; }
}
