// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.ui.card.ImageCardPresenter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.ui.card;

public class ImageCardPresenter {
    public ImageCardPresenter() { }
    public static <T> T present(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, int a5, android.graphics.Bitmap a6, java.lang.String a7, java.lang.String a8, java.lang.String a9) { return null; }
}
