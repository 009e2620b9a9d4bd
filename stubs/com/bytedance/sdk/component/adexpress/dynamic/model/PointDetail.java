// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.PointDetail: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class PointDetail {
    public java.lang.String x;
    public java.lang.String y;
    public PointDetail() { }
}
