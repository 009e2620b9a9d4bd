// Stand-in for the bundled ad SDK class com.bytedance.adsdk.vector.drawable.VectorImageDrawable: only the members its callers use.
package com.bytedance.adsdk.vector.drawable;

public class VectorImageDrawable {
    private static final VectorImageDrawable sInstance = new VectorImageDrawable();
    public VectorImageDrawable() { }
    public static com.bytedance.adsdk.vector.drawable.VectorImageDrawable fromBuffer(java.nio.ByteBuffer a0) { return sInstance; }
}
