// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeException: a bridge call's failure with its code.
package com.bytedance.sdk.component.bridge;

public class BridgeException extends Exception {
    public final int code;

    public BridgeException(int code) { this.code = code; }
}
