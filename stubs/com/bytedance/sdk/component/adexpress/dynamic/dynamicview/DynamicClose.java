// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicClose {
    public DynamicClose() { }
}
