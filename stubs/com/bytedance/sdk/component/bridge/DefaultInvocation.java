// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.DefaultInvocation: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class DefaultInvocation {
    public DefaultInvocation() { }
    public static class Callback {
        public Callback() { }
    }
}
