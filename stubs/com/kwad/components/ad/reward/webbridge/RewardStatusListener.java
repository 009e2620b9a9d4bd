// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.webbridge;

public class RewardStatusListener {
    public void onStatusChanged(com.kwad.components.ad.reward.webbridge.RewardInfo p0) {}
}
