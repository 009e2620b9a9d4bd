// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.webbridge;

public class RewardInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public Object getInfo() { return null; }
    public Object getStatus() { return null; }
    public boolean status;
    public static int STATUS_ARRIVED;
    public static int STATUS_NONE;
    public void updateStatus(int p0) {}
    public Object getType() { return null; }
    public int primaryValue;
    public int secondaryValue;
    public RewardInfo() {}
    public RewardInfo(int p0) {}
}
