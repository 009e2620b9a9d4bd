// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.ad.FeedAdMarker: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.ad;

public class FeedAdMarker {
    public FeedAdMarker() { }
}
