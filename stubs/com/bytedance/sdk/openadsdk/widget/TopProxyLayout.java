// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.widget.TopProxyLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.widget;

public class TopProxyLayout extends android.widget.TextView {
    public TopProxyLayout() { super((android.content.Context) null); }
    public void replaceView(android.view.View a0) { }
}
