// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageResult: only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageResult {
    public java.lang.Object getData() { return null; }
    public boolean isGif() { return false; }
}
