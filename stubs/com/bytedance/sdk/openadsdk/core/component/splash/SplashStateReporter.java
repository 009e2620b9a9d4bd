// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashStateReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashStateReporter {
    public SplashStateReporter() { }
    public static void report(int a0, java.lang.Object a1, java.lang.String a2, int a3) { }
}
