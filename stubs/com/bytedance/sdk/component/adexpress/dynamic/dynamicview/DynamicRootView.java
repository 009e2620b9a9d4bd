// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicRootView extends android.view.View {
    public DynamicRootView() { super((android.content.Context) null); }
    public com.bytedance.sdk.component.adexpress.render.RenderContext getRenderRequest() { return null; }
    public void notifyRenderFail(int a0, java.lang.Object a1) { }
    public void notifyRenderFail(int a0, java.lang.String a1) { }
    public void setBgColor(java.lang.String a0) { }
    public void setBgMaterialCenterCalcColor(java.util.Map a0) { }
    public int getChildCount() { return 0; }
    public void resume() { }
    public void pause() { }
    public void setSoundMute(boolean a0) { }
}
