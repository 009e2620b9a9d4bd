// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.touch.ClickHelper: only the members its callers use.
package com.bytedance.adsdk.ugeno.model.touch;

public class ClickHelper {
    public ClickHelper() { }
}
