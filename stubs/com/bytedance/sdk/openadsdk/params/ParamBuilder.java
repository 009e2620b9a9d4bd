// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.params.ParamBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.params;

public class ParamBuilder {
    public ParamBuilder() { }
    public static <T> T create() { return null; }
}
