// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.ResultCallback: only the members its callers use.
// The ReportCallback that DownloadHelper hands to DownloadCallback (one thing under two names).
package com.bytedance.sdk.openadsdk.core.download.helper;

public interface ResultCallback extends ReportCallback {
}
