// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.base.TemplateCallback: told the
// node tree a template parser built. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.base;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;

public interface TemplateCallback {
    void onTemplateParsed(TemplateNode node);
}
