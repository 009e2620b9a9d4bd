// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.AdLoadResult: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public class AdLoadResult<P0> {
    public AdLoadResult() { }
    public android.graphics.Bitmap getData() { return null; }
}
