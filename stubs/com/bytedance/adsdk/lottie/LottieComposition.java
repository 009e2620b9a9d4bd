// Stand-in for the bundled ad SDK class com.bytedance.adsdk.lottie.LottieComposition: only the members its callers use.
package com.bytedance.adsdk.lottie;

public class LottieComposition {
    public int getStartFrame() { return 0; }
    public int getDurationFrames() { return 0; }
}
