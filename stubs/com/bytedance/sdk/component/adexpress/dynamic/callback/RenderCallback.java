// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.callback.RenderCallback: told the
// template tree a renderer built. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;

public interface RenderCallback {
    void onTemplateReady(TemplateNode node);
}
