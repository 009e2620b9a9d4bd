// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidget {
    public void setCanUseSensor(boolean a0) { }
}
