// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView: only the members its callers use.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

public class UpieImageView extends android.view.View {
    public UpieImageView() { super((android.content.Context) null); }
    public void setScaleType(android.widget.ImageView.ScaleType a0) { }
}
