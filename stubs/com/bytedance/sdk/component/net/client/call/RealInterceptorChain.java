// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.call.RealInterceptorChain: only the members its callers use.
package com.bytedance.sdk.component.net.client.call;

public class RealInterceptorChain {
    public RealInterceptorChain() { }
}
