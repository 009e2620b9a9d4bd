// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.stats.callback.ReportCallback: the video reporter's name for
// the event report callback (fills the payload), so it is the reporters' EventCallback.
package com.bytedance.sdk.openadsdk.stats.callback;

public interface ReportCallback extends com.bytedance.sdk.openadsdk.event.callback.EventCallback {
}
