// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.meta.ContextInfoBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.meta;

public class ContextInfoBuilder {
    public ContextInfoBuilder() { }
    public static <T> T build(java.lang.Object a0, java.lang.Object a1) { return null; }
}
