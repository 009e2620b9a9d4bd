// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.callback.TemplateCallback: only the members its callers use.
package com.bytedance.sdk.component.render.callback;

public class TemplateCallback {
    public TemplateCallback() { }
    public void onTemplateReady(com.bytedance.sdk.component.render.core.TemplateHolder a0) { }
}
