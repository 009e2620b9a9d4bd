// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.ReportCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public interface ReportCallback {
    void onSuccess(java.lang.String a0);
    void onFailure(java.lang.Throwable a0);
}
