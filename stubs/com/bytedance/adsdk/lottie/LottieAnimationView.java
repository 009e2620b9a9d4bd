// Stand-in for the bundled ad SDK class com.bytedance.adsdk.lottie.LottieAnimationView: the SDK's animation view; an
// image view that plays nothing here.
package com.bytedance.adsdk.lottie;

public class LottieAnimationView extends android.widget.ImageView {
    public LottieAnimationView(android.content.Context context) { super(context); }
}
