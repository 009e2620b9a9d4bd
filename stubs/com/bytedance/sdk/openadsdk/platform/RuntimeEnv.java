// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.platform.RuntimeEnv: only the members its callers use.
package com.bytedance.sdk.openadsdk.platform;

public class RuntimeEnv {
    public RuntimeEnv() { }
    public static java.lang.String getMode() { return ""; }
}
