// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget: the
// container view of one widget of a dynamic layout. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidget extends android.widget.FrameLayout {
    public DynamicBaseWidget(android.content.Context context) { super(context); }

    public void setCanUseSensor(boolean canUseSensor) { }
}
