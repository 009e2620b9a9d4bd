// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.params.ExtraParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.params;

public class ExtraParams {
    public ExtraParams() { }
}
