// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult: one placed
// node of the layout calculator (its box, path, parent, row siblings and the rows of placed children). Only the members
// its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.List;

public class MeasureResult {
    public float left;
    public float top;
    public float width;
    public float height;
    public float maxWidth;
    public float sentinel;
    public String path;
    public MeasureResult parent;
    public TemplateNode node;
    public List<TemplateNode> siblings;
    public List<List<MeasureResult>> rows;
}
