// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.loader.AdLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.loader;

public class AdLoadListener<P0, P1> {
    public AdLoadListener() { }
    public void onComplete() { }
}
