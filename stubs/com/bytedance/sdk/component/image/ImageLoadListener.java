// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageLoadListener: only the members its callers use.
package com.bytedance.sdk.component.image;

public class ImageLoadListener {
    public ImageLoadListener() { }
    public void onSuccess(com.bytedance.sdk.component.image.ImageResult a0) { }
    public void onFail(int a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void onSuccess(com.bytedance.sdk.component.image.AdLoadResult a0) { }
    public void onFailed(int a0, java.lang.String a1, java.lang.Throwable a2) { }
}
