// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.ImageCallback: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public class ImageCallback<P0> {
    public ImageCallback() { }
    public void onSuccess(com.bytedance.sdk.component.imageloader.AdLoadResult<android.graphics.Bitmap> a0) { }
    public void onFailed(int a0, java.lang.String a1, java.lang.Throwable a2) { }
}
