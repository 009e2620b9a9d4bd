// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener: told
// when a splash countdown runs out. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public interface CountdownListener {
    void onFinish();
}
