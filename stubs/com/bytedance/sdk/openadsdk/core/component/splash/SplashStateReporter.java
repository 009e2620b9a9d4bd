// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashStateReporter: the SDK's
// splash state log (skip button hidden, ad destroyed), which is absent here: the calls are taken and nothing is sent.
// Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class SplashStateReporter {
    public static void report(int state, AdInfo2 ad, String codeId, int count) { }
}
