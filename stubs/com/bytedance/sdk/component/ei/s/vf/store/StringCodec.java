// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.vf.store.StringCodec: only the members its callers use.
package com.bytedance.sdk.component.ei.s.vf.store;

public class StringCodec {
    public static <T> T decode(java.lang.String a0) { return null; }
    public static <T> T encode(java.lang.String a0) { return null; }
}
