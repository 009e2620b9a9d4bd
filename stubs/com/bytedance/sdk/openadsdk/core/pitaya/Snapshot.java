// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.Snapshot: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class Snapshot {
    public Snapshot() { }
}
