// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.panel.WidgetController: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget.panel;

public class WidgetController {
    public WidgetController() { }
    public void showCloseButton(java.lang.Object a0) { }
    public void hideCloseButton(java.lang.Object a0) { }
    public void showAppDetail() { }
    public void showErrorInfo(java.lang.Object a0) { }
    public void showWarningInfo(java.lang.Object a0) { }
}
