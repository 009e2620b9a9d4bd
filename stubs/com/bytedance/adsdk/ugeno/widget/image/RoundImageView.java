// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.image.RoundImageView: only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
    public void setColorFilter(int a0) { }
    public void setScaleType(android.widget.ImageView.ScaleType a0) { }
}
