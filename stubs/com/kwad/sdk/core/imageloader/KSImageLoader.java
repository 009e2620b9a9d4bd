// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public static void loadAppIcon(android.widget.ImageView p0, String p1, com.kwad.sdk.core.response.model.AdTemplate p2, int p3) {}
    public static void loadCircleIcon(android.widget.ImageView p0, String p1, android.graphics.drawable.Drawable p2) {}
}
