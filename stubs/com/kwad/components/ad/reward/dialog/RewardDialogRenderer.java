// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.dialog;

public class RewardDialogRenderer {
    public RewardDialogRenderer() {}
    public RewardDialogRenderer(Object p0, Object p1, Object p2) {}
}
