// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.NetRequestBody: only the members its callers use.
package com.bytedance.sdk.component.network.request;

public class NetRequestBody {
    public java.lang.Object bytes;
    public java.lang.Object content;
    public com.bytedance.sdk.component.network.request.NetRequestBody type;
    public NetRequestBody() { }
    public static class BodyType {
        public static final int BYTES = 1;
        public static final int MULTIPART = 2;
        public static final int STRING = 3;
        public BodyType() { }
    }
}
