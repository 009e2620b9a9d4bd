// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeError: an error answer of a bridge call.
package com.bytedance.sdk.component.bridge;

public class BridgeError {
    public final int code;
    public final String message;

    public BridgeError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
