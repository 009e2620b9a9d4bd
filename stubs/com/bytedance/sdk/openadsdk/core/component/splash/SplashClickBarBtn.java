// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn: the splash
// ad's click bar button, a plain view here. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashClickBarBtn extends android.view.View {
    public SplashClickBarBtn(android.content.Context context) { super(context); }
}
