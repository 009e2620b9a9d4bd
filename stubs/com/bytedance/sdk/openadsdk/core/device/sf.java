// Stand-in for the bundled Pangle SDK's display helper sf (a class its tree lacks): m turns dp into pixels.
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;

public class sf {
    public static int m(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
