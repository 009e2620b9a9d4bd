// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.cache.ExpressResponse2: only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

public class ExpressResponse2 {
    public ExpressResponse2() { }
    public void setType(int a0) { }
    public void setResponse(android.webkit.WebResourceResponse a0) { }
    public void getType() { }
}
