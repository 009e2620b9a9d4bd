// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.AccessLevel: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class AccessLevel extends com.bytedance.sdk.component.bridge.InterceptResult {
    public static com.bytedance.sdk.component.bridge.AccessLevel DEFAULT;
    public static com.bytedance.sdk.component.bridge.AccessLevel TRUSTED;
    public static <T> T parse(java.lang.String a0) { return null; }
    public int compareTo(com.bytedance.sdk.component.bridge.AccessLevel a0) { return 0; }
}
