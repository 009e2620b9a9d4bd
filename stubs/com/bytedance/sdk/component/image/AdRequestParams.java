// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.AdRequestParams: only the members its callers use.
package com.bytedance.sdk.component.image;

public class AdRequestParams {
    public void onEvent(int a0, java.lang.Object a1) { }
    public AdRequestParams() { }
    public void report(int a0, java.lang.Object a1) { }
    public void report(int a0, android.graphics.Bitmap a1) { }
}
