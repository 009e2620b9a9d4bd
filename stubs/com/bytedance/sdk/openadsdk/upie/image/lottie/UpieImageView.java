// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView: the SDK's animated image
// view (its renderer is not in the tree); a plain ImageView that takes the load call and shows nothing of its own.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

public class UpieImageView extends android.widget.ImageView {
    public UpieImageView(android.content.Context context, Object model, Object config) { super(context); }
    public void loadImage(Object source, Object config) { }
}
