// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.PointDetail: a point (x, y)
// of the layout calculator. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class PointDetail {
    public float x;
    public float y;

    public PointDetail(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
