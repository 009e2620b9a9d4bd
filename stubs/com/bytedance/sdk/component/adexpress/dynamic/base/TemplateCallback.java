// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.base.TemplateCallback: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.base;

public class TemplateCallback {
    public TemplateCallback() { }
}
