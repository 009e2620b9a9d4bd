// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.widget;

public class KsAppTagsView {
    public void setVisibility(int p0) {}
    public void setAppTags(java.util.List p0) {}
}
