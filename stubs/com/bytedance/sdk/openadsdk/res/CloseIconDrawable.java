// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.CloseIconDrawable: the SDK draws this icon in code (not in the
// tree); here it is a plain placeholder, one solid rounded square of the given size and colour.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.drawable.GradientDrawable;

public class CloseIconDrawable extends GradientDrawable {
    public CloseIconDrawable(int size) {
        setSize(size, size);
    }

    public void setRadius(float radius) {
        setCornerRadius(radius);
    }
}
