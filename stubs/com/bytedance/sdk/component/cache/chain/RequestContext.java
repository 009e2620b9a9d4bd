// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.chain.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.cache.chain;

public class RequestContext {
    public RequestContext() { }
    public android.content.Context getContext() { return null; }
}
