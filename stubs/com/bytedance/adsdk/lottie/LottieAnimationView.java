// Stand-in for the bundled ad SDK class com.bytedance.adsdk.lottie.LottieAnimationView: only the members its callers use.
package com.bytedance.adsdk.lottie;

public class LottieAnimationView {
    public LottieAnimationView(android.content.Context a0) { }
    public void setId(int a0) { }
    public <T> T setLayoutParams(android.widget.LinearLayout.LayoutParams a0) { return null; }
}
