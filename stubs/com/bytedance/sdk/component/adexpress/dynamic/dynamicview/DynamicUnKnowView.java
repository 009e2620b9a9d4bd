// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView: one widget kind
// of a dynamic layout, a plain widget container here (the SDK's widget drawing is not rebuilt). Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;

public class DynamicUnKnowView extends DynamicBaseWidget {
    public DynamicUnKnowView(Context context, DynamicRootView rootView, TemplateNode node) {
        super(context);
    }
}
