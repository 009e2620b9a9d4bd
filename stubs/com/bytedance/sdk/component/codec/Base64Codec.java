// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.codec.Base64Codec: only the members its callers use.
package com.bytedance.sdk.component.codec;

public class Base64Codec {
    public Base64Codec() { }
    public <T> T decodeValue(java.lang.Object a0) { return null; }
    public java.lang.String decode(java.lang.String a0) { return ""; }
}
