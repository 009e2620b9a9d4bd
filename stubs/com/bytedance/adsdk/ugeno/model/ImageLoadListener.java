// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.ImageLoadListener: only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class ImageLoadListener {
    public ImageLoadListener() { }
    public void onStart() { }
}
