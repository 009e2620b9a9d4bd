// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.PopupResourceLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class PopupResourceLoader {
    public PopupResourceLoader() { }
    public static <T> T loadPopupBackground(java.lang.Object a0) { return null; }
    public static <T> T loadCloseBackground(java.lang.Object a0) { return null; }
    public static <T> T loadButtonBackground(java.lang.Object a0) { return null; }
    public static <T> T loadPopupResource(java.lang.Object a0) { return null; }
    // The SDK's reward page layouts are not here: each page is a plain full-size frame with the page content id.
    private static android.view.View createPage(android.content.Context context) {
        android.widget.FrameLayout page = new android.widget.FrameLayout(context);
        page.setId(2114387959);
        page.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        return page;
    }
    public static android.view.View createDrawView(android.content.Context a0) { return createPage(a0); }
    public static android.view.View createJointEndCardView(android.content.Context a0) { return createPage(a0); }
    public static android.view.View createLandscapeStyle3View(android.content.Context a0) { return createPage(a0); }
    public static android.view.View createLandscapeStyle33View(android.content.Context a0) { return createPage(a0); }
    public static android.view.View createLandscapeDefaultView(android.content.Context a0) { return createPage(a0); }
    public static android.view.View createPortraitStyle3View(android.content.Context a0) { return createPage(a0); }
    public static android.view.View createPortraitStyle33View(android.content.Context a0) { return createPage(a0); }
    public static android.view.View createPortraitDefaultView(android.content.Context a0) { return createPage(a0); }
}
