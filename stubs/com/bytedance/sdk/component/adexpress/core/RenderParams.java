// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.RenderParams: only the members its callers use.
package com.bytedance.sdk.component.adexpress.core;

public class RenderParams {
    public RenderParams() { }
    public boolean isSuccess() { return false; }
    public <T> T getErrorCode() { return null; }
    public <T> T getErrorMsg() { return null; }
}
