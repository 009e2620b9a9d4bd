// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.ImageLoadCallback: only the members its callers use.
package com.bytedance.sdk.component.image;

public interface ImageLoadCallback<P0> {
    void onSuccess(com.bytedance.sdk.component.image.AdLoadResult<android.graphics.Bitmap> a0);
    void onFailed(int a0, java.lang.String a1, java.lang.Throwable a2);
}
