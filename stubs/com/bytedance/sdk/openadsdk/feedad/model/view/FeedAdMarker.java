// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.feedad.model.view.FeedAdMarker: only the members its callers use.
package com.bytedance.sdk.openadsdk.feedad.model.view;

public class FeedAdMarker {
    public FeedAdMarker() { }
}
