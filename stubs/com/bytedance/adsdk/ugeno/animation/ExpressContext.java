// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ExpressContext: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class ExpressContext {
    public ExpressContext() { }
    public void setContext(android.content.Context a0) { }
    public void setData(java.util.Map a0) { }
    public void bindTemplate(com.bytedance.adsdk.ugeno.animation.DataProvider a0) { }
}
