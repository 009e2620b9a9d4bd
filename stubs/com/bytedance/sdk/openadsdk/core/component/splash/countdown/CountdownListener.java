// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountdownListener {
    public CountdownListener() { }
    public void onFinish() { }
}
