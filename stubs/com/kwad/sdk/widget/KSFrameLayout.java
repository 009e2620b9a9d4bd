// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public class KSFrameLayout {
    public void onLayout(boolean changed, int l, int t, int r, int b) {}
    public int getChildCount() { return 0; }
    public android.view.View getChildAt(int p0) { return null; }
    public void onViewEvent() {}
    public void setWidthBasedRatio(boolean p0) {}
    public void getHeight() {}
    public void post(com.kwad.sdk.utils.BackgroundTask p0) {}
    public KSFrameLayout() {}
    public KSFrameLayout(android.content.Context p0, Object p1, int p2) {}
}
