// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.page.reward;

public class PageContext {
    public void handlePageBarClick(boolean p0, android.view.View p1) {}
}
