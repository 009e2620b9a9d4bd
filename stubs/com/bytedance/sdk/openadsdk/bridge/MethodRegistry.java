// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.MethodRegistry: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public interface MethodRegistry {
    <T> T call(int a0, java.lang.Object... a1);
    void registerMethod(int a0, java.lang.reflect.Method a1);
    void setTarget(java.lang.Object a0);
}
