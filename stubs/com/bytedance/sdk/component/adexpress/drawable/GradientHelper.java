// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.drawable.GradientHelper: only the members its callers use.
package com.bytedance.sdk.component.adexpress.drawable;

public class GradientHelper {
    public static <T> T createGradientDrawable(int a0, int a1, int[] a2, java.lang.Object a3, java.lang.Object a4, int a5) { return null; }
}
