// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.layout.DynamicRenderer: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class DynamicRenderer {
    public <T> T setTemplateCallback(com.bytedance.sdk.component.adexpress.dynamic.base.TemplateCallback a0) { return null; }
    public android.net.Uri parse(com.bytedance.sdk.component.adexpress.render.RenderContext a0) { return null; }
}
