// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.state.VolumeState: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.state;

public class VolumeState {
    public static java.lang.Object lastVolume;
    public VolumeState() { }
}
