// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdWebViewClient: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressAdWebViewClient {
    public ExpressAdWebViewClient() { }
}
