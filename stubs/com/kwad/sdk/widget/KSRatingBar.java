// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public class KSRatingBar {
    public void setStar(float p0) {}
    public void setVisibility(int p0) {}
}
