// Stand-in for the bundled ad SDK class com.bytedance.adsdk.vector.drawable.VectorImageDrawable: the SDK's vector image
// (its own format, not rebuilt here); a vector image shows as a plain placeholder colour.
package com.bytedance.adsdk.vector.drawable;

public class VectorImageDrawable extends android.graphics.drawable.ColorDrawable {
    private VectorImageDrawable() { super(0xFF9E9E9E); }

    public static VectorImageDrawable fromBuffer(java.nio.ByteBuffer buffer) { return new VectorImageDrawable(); }
}
