// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.express.UgenExpressView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

public class UgenExpressView {
    public UgenExpressView() { }
    public void destroy() { }
}
