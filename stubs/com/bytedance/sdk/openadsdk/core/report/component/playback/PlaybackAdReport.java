// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.component.playback.PlaybackAdReport: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report.component.playback;

public class PlaybackAdReport {
    public PlaybackAdReport() { }
}
