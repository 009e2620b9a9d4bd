// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.callback.TemplateListener: only the members its callers use.
package com.bytedance.sdk.component.render.callback;

public class TemplateListener {
    public TemplateListener() { }
    public void onFailure(com.bytedance.sdk.component.render.core.TemplateHolder a0, java.util.Map<java.lang.String, java.lang.Object> a1) { }
    public void onSuccess(com.bytedance.sdk.component.render.core.TemplateHolder a0, java.util.Map<java.lang.String, java.lang.Object> a1) { }
}
