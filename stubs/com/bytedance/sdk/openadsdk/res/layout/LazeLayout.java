// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.LazeLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public class LazeLayout extends android.view.View {
    public LazeLayout() { super((android.content.Context) null); }
    public void release() { }
    public interface ViewProvider<P0> {
    }
}
