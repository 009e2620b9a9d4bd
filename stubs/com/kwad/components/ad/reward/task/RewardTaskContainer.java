// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.task;

public class RewardTaskContainer extends com.kwad.sdk.core.response.base.JsonParseable {
    public void markCompleted() {}
    public void markIncomplete() {}
    public boolean isCompleted() { return false; }
    public java.util.List getTasks() { return null; }
    public int getIncompleteCount() { return 0; }
    public void parseJson(org.json.JSONObject json) {}
    public int getUncompletedCount() { return 0; }
}
