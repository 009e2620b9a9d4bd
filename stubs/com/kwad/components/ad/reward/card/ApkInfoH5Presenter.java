// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.card;

public class ApkInfoH5Presenter {
    public void release() {}
    public void setListener(com.kwad.components.ad.reward.card.ApkInfoH5Listener p0) {}
}
