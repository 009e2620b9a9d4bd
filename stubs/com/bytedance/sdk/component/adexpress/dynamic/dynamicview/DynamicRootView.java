// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView: the
// dynamic template's root view (a plain frame; the SDK's widget renderer is not rebuilt, so a render adds no views). A
// failure is handed to its render listener. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.core.RenderListener;
import com.bytedance.sdk.component.adexpress.core.RenderParams;
import com.bytedance.sdk.component.adexpress.dynamic.base.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;

public class DynamicRootView extends FrameLayout {
    private final RenderContext renderRequest;
    private RenderListener renderListener;

    public DynamicRootView(Context context, ThemeStatusBroadcastReceiver themeListener, boolean hasFeedback,
                           RenderContext renderRequest, RenderConfig renderConfig) {
        super(context);
        this.renderRequest = renderRequest;
    }

    public RenderContext getRenderRequest() { return renderRequest; }
    public void setRenderListener(RenderListener listener) { this.renderListener = listener; }
    public void render(TemplateNode root, int renderType) { }

    public void notifyRenderFail(int code, String message) {
        if (renderListener != null) {
            renderListener.onRenderResult(new RenderParams());
        }
    }

    public void setBgColor(String type) { }
    public void setBgMaterialCenterCalcColor(java.util.Map texts) { }
    public void resume() { }
    public void pause() { }
    public void setSoundMute(boolean mute) { }
}
