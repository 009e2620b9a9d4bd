// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountdownView {
    public CountdownView() { }
    public <T> T setCountdownListener(com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener a0) { return null; }
    public void reset(boolean a0) { }
    public void start() { }
}
