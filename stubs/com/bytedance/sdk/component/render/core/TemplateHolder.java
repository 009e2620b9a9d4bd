// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.core.TemplateHolder: only the members its callers use.
package com.bytedance.sdk.component.render.core;

public class TemplateHolder {
    public com.bytedance.sdk.component.render.core.TemplateHolder getData() { return this; }
    public <T> T setListenerProvider(com.bytedance.sdk.component.render.callback.ListenerProvider a0) { return null; }
    public java.lang.String getContent() { return ""; }
}
