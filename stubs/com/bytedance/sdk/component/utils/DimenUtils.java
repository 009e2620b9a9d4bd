// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DimenUtils: dp to pixels on the context's display.
package com.bytedance.sdk.component.utils;

public class DimenUtils {
    public static int dpToPx(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
