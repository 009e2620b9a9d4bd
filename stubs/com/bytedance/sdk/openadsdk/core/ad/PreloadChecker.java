// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.PreloadChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad;

public class PreloadChecker {
    public PreloadChecker() { }
}
