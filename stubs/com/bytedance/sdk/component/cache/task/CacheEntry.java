// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.task.CacheEntry: one tracking URL that the event
// log's URL sender keeps until it is sent (id, url, whether its random tokens are replaced, how many tries are left, its
// payload, and whether its stored payload is encoded). Only the members its callers use.
package com.bytedance.sdk.component.cache.task;

import org.json.JSONObject;

public class CacheEntry {
    private final String id;
    private final String url;
    private final boolean randomized;
    private int retriesLeft;
    private final JSONObject payload;
    private final int encoded;

    public CacheEntry(String id, String url, boolean randomized, int retriesLeft, JSONObject payload, int encoded) {
        this.id = id;
        this.url = url;
        this.randomized = randomized;
        this.retriesLeft = retriesLeft;
        this.payload = payload;
        this.encoded = encoded;
    }

    public String getId() { return id; }
    public String getKey() { return url; }
    public String getUrl() { return url; }
    public boolean isBinary() { return randomized; }
    public boolean isRandomized() { return randomized; }
    public int getCacheType() { return retriesLeft; }
    public int getRetriesLeft() { return retriesLeft; }
    public void setRetriesLeft(int retriesLeft) { this.retriesLeft = retriesLeft; }
    public JSONObject getInfo() { return payload; }
    public JSONObject getPayload() { return payload; }
}
