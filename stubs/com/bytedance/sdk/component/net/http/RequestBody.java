// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.RequestBody: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class RequestBody {
    public java.lang.Object bytes;
    public java.lang.Object content;
    public com.bytedance.sdk.component.net.http.RequestBody type;
    public static <T> T create(com.bytedance.sdk.component.net.http.MediaType a0, java.lang.String a1) { return null; }
    public static <T> T create(com.bytedance.sdk.component.net.http.MediaType a0, byte[] a1) { return null; }
    public static class Type {
        public static final int BYTES = 1;
        public static final int FILE = 2;
        public static final int STRING = 3;
        public Type() { }
    }
}
