// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderCallback: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderCallback {
    public void onRenderFail(int a0) { }
    public void onRenderSuccess(com.bytedance.sdk.component.adexpress.webview.BaseWebRender render, com.bytedance.sdk.component.adexpress.render.RenderResult result) { }
    public <T> T onFailure(int a0, java.lang.String a1) { return null; }
    public void onSuccess(com.bytedance.sdk.component.widget.SSWebView a0, com.bytedance.sdk.component.adexpress.render.RenderData a1) { }
}
