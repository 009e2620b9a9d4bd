// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressRender: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressRender {
    public ExpressRender() { }
}
