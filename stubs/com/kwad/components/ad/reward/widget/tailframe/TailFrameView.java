// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.widget.tailframe;

/** The reward video's tail frame: a plain frame on the page (its art is not rebuilt). */
public class TailFrameView extends android.widget.FrameLayout {
    public TailFrameView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void setup(android.content.Context context, boolean portrait, boolean verticalMaterial) {}
    public void notifyRewardVerified() {}
    public void destroy() {}
    public void setCallback(com.kwad.components.ad.reward.widget.tailframe.TailFrameCallback p0) {}
    public void setCallerContext(Object p0) {}
}
