// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.BitmapSource: only the members its callers use.
package com.bytedance.sdk.component.image;

public class BitmapSource {
    public BitmapSource() { }
    public <T> T load(java.lang.Object a0) { return null; }
}
