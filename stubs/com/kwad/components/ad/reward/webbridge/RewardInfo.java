// Stand-in for the ad SDK's reward state between the page and the app: its type and status are the two values its converter reads and writes.
package com.kwad.components.ad.reward.webbridge;

public class RewardInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ARRIVED = 1;

    public int primaryValue;
    public int secondaryValue;

    public RewardInfo() {}
    public RewardInfo(int type) { primaryValue = type; }

    public String getInfo() { return toJson().toString(); }
    public int getType() { return primaryValue; }
    public int getStatus() { return secondaryValue; }
    public void updateStatus(int status) { secondaryValue = status; }
}
