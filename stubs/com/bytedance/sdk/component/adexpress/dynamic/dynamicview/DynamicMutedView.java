// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicMutedView {
    public DynamicMutedView() { }
}
