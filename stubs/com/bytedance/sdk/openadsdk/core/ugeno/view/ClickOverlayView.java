// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.view.ClickOverlayView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.view;

public class ClickOverlayView {
    public ClickOverlayView() { }
    public static class Callback {
        public Callback() { }
        public void onHide() { }
        public void onClick() { }
    }
}
