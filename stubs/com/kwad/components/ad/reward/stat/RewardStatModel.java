// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.stat;

public class RewardStatModel extends com.kwad.sdk.core.response.base.JsonParseable {
    public long duration;
    public int count;
}
