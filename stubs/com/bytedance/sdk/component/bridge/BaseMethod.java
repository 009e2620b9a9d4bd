// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BaseMethod: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class BaseMethod<P0, P1> {
    public BaseMethod() { }
}
