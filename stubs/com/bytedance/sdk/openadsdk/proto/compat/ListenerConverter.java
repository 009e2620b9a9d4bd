// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.proto.compat.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.proto.compat;

public class ListenerConverter {
    public ListenerConverter() { }
    public static boolean isNewProtocol(java.lang.Object a0) { return false; }
}
