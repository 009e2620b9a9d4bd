// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.CallContext: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public java.lang.Object context;
    public java.lang.Object dispatcher;
    public java.lang.Object url;
    public CallContext() { }
}
