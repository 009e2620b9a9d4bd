// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.express.UgenExpressView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

public class UgenExpressView {
    public UgenExpressView() { }
    public void destroy() { }
    // the rendered template's root widget: the SDK's express render is not in the tree, so there is none
    public Object getTemplateRoot() { return null; }
}
