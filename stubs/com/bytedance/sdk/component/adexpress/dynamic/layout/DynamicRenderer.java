// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.layout.DynamicRenderer: a template
// parser that hands the parsed node tree to its callback. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.base.TemplateCallback;
import com.bytedance.sdk.component.adexpress.render.RenderContext;

public interface DynamicRenderer {
    void setTemplateCallback(TemplateCallback callback);
    void parse(RenderContext context);
}
