// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.TimingConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class TimingConfig {
    public TimingConfig() { }
    public int getDuration() { return 0; }
    public int getDelay() { return 0; }
    public int getMaxDuration() { return 0; }
}
