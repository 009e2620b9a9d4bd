// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.video;

/** The ad video's view: a plain frame (the player is not rebuilt). */
public class DetailVideoView extends android.widget.FrameLayout {
    public DetailVideoView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void updateTextureViewGravity(int p0) {}
}
