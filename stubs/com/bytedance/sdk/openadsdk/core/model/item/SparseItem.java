// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.item.SparseItem: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model.item;

public class SparseItem {
    public java.lang.Object baseValue;
    public java.lang.Object extraValue;
    public java.lang.Object mainValue;
    public java.lang.Object subValue;
    public SparseItem() { }
}
