// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.cache.ExpressResponse2: a web resource
// answer with the kind of source it came from; only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

public class ExpressResponse2 {
    private int type;
    private android.webkit.WebResourceResponse response;
    public ExpressResponse2() { }
    public void setType(int type) { this.type = type; }
    public void setResponse(android.webkit.WebResourceResponse response) { this.response = response; }
    public int getType() { return type; }
}
