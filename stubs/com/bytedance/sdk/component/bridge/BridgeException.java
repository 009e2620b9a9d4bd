// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeException: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class BridgeException extends java.lang.Throwable {
    public java.lang.Object code;
    public BridgeException() { }
    public BridgeException(int a0) { }
}
