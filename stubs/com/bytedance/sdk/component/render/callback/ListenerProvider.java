// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.callback.ListenerProvider: only the members its callers use.
package com.bytedance.sdk.component.render.callback;

public class ListenerProvider {
    public ListenerProvider() { }
    public com.bytedance.sdk.component.render.callback.TemplateListener createListener() { return null; }
}
