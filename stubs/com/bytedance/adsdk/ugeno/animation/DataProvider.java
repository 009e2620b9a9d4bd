// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.DataProvider: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class DataProvider {
    public <T> T getData() { return null; }
}
