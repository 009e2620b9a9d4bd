// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.NetRequestBody: only the members its callers use.
package com.bytedance.sdk.component.network.request;

public class NetRequestBody {
    public byte[] bytes;
    public java.lang.String content;
    public java.lang.Object contentType;
    public int type;
    public NetRequestBody() { }
    public java.lang.String partName() { return null; }
    public java.lang.String fileName() { return null; }
    public static class BodyType {
        public static final int BYTES = 1;
        public static final int MULTIPART = 2;
        public static final int STRING = 3;
        public BodyType() { }
    }
}
