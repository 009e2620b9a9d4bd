// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.Context: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class Context {
    public java.lang.Object result;
    public java.lang.Object url;
}
