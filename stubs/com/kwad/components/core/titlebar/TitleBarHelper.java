// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.titlebar;

/** The title bar of an ad web page: a plain placeholder bar laid on the page's root view. */
public class TitleBarHelper {
    public static class ClickListener {
        public void onPageBarClick(android.view.View view) {}
        public void onBackClick(android.view.View view) {}
    }

    private final android.widget.FrameLayout titleBar;

    public TitleBarHelper(android.view.ViewGroup root) {
        titleBar = new android.widget.FrameLayout(root.getContext());
        root.addView(titleBar);
    }

    public void setTitleBarEnabled(boolean p0) {}
    public void setClickListener(com.kwad.components.core.titlebar.TitleBarHelper.ClickListener p0) {}
    public android.view.ViewGroup getTitleBar() { return titleBar; }
    public void setTitleInfo(com.kwad.components.core.titlebar.TitleInfo p0) {}
}
