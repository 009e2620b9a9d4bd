// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.action.LiveActionListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.action;

public interface LiveActionListener {
    boolean isValidCode(java.lang.String a0, int a1);
    void reset();
    long getTimeout();
    void onClick(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0);
    void onProgress(java.lang.String a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, long a2);
    void setCallback(java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a0);
}
