// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class MeasureResult {
    public java.lang.Object height;
    public java.lang.Object left;
    public java.lang.Object maxWidth;
    public java.lang.Object parent;
    public java.lang.Object path;
    public java.util.List<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult>> rows;
    public int sentinel;
    public java.lang.Object siblings;
    public java.lang.Object top;
    public java.lang.Object width;
    public MeasureResult() { }
    public void setHeight(java.lang.Object a0) { }
    public void setLeft(java.lang.Object a0) { }
    public void setBottom(java.lang.Object a0) { }
    public com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult getStyle() { return this; }
    public void getType() { }
}
