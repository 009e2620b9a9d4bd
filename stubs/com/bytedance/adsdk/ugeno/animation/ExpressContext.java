// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ExpressContext: the data a template is bound
// with (a map of named values) and the context it renders in; only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class ExpressContext extends DataProvider {
    private android.content.Context context;
    private java.util.Map data;
    public ExpressContext() { }
    public void setContext(android.content.Context context) { this.context = context; }
    public void setData(java.util.Map data) { this.data = data; }
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getData() { return (T) data; }
}
