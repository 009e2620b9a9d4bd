// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.widget.tailframe;

public class TailFrameView {
    public void notifyRewardVerified() {}
    public void destroy() {}
    public void setVisibility(int p0) {}
    public void setCallback(com.kwad.components.ad.reward.widget.tailframe.TailFrameCallback p0) {}
    public void setCallerContext(Object p0) {}
}
