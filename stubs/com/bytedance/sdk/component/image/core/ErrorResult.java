// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.ErrorResult: why an image request failed.
package com.bytedance.sdk.component.image.core;

public class ErrorResult {
    public final int code;
    public final java.lang.String message;
    public final java.lang.Throwable error;

    public ErrorResult(int code, java.lang.String message, java.lang.Throwable error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }
}
