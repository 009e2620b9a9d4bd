// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.api.model.ad.FeedAdMarker: marks the draw feed ad objects.
package com.bytedance.sdk.openadsdk.api.model.ad;

public interface FeedAdMarker {
}
