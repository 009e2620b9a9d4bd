// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.ErrorResult: only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class ErrorResult {
    public ErrorResult() { }
}
