// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.runtime.info.RuntimeInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.runtime.info;

public class RuntimeInfo {
    public RuntimeInfo() { }
    public static <T> T getCode() { return null; }
}
