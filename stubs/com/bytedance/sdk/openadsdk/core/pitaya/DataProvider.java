// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.DataProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public interface DataProvider {
    java.lang.String getSpName();
    java.lang.String getCount(java.lang.String a0);
    void record(java.lang.String a0, java.lang.String a1);
}
