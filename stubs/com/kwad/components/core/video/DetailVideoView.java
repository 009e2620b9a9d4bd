// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.video;

public class DetailVideoView {
    public android.view.ViewGroup.LayoutParams getLayoutParams() { return null; }
    public void setLayoutParams(android.view.ViewGroup.LayoutParams p0) {}
    public boolean getLayoutTransition() { return false; }
    public void updateTextureViewGravity(int p0) {}
    public void setBackground(android.graphics.drawable.Drawable p0) {}
}
