// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.PhaseListener: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public interface PhaseListener {
    void onPhaseStart(java.lang.String a0, com.bytedance.sdk.component.imageloader.ImageRequest a1);
    void onPhaseEnd(java.lang.String a0, com.bytedance.sdk.component.imageloader.ImageRequest a1);
}
