// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.BitmapSource: a place that may hold a decoded
// image for a key; only the members its callers use.
package com.bytedance.sdk.component.image;

public interface BitmapSource {
    android.graphics.Bitmap load(String key);
}
