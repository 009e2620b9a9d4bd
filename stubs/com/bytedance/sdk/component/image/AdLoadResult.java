// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.AdLoadResult: only the members its callers use.
package com.bytedance.sdk.component.image;

public class AdLoadResult<P0> {
    public AdLoadResult() { }
    public java.lang.Object getData() { return null; }
    public java.util.Map getHeaders() { return new java.util.HashMap<>(); }
    public <T> T getSource() { return null; }
    public com.bytedance.sdk.component.image.AdLoadResult getLoadStats() { return this; }
    public <T> T getRequestTime() { return null; }
    public <T> T getDownloadTime() { return null; }
    public <T> T getDecodeTime() { return null; }
}
