// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.widget.FlowLightView: the light sweep view
// of a template's banner; a plain view here.
package com.bytedance.sdk.component.adexpress.widget;

public class FlowLightView extends android.view.View {
    public FlowLightView(android.content.Context context) { super(context); }
}
