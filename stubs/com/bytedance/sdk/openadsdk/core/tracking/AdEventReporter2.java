// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tracking.AdEventReporter2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking;

public class AdEventReporter2 {
    public static java.lang.Object sessionId;
    public AdEventReporter2() { }
}
