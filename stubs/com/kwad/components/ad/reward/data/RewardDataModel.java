// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.data;

public class RewardDataModel extends com.kwad.sdk.core.response.base.JsonParseable {
    public long duration;
    public int count;
}
