// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.report.StartReport: the start event of a video session
// (cached bytes, whether a reward video was cached); called members only.
package com.bytedance.sdk.openadsdk.stats.report;

import org.json.JSONException;
import org.json.JSONObject;

public class StartReport implements JsonEvent {
    private long cacheSize;
    private boolean rewardCached;

    public void setCacheSize(long cacheSize) { this.cacheSize = cacheSize; }
    public void setRewardCached(boolean rewardCached) { this.rewardCached = rewardCached; }

    @Override
    public void toJson(JSONObject json) {
        if (json == null) return;
        try {
            json.put("cacheSize", cacheSize);
            json.put("rewardCached", rewardCached);
        } catch (JSONException ignored) {
        }
    }
}
