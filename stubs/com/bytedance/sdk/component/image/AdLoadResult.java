// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.AdLoadResult: only the members its callers use.
package com.bytedance.sdk.component.image;

public class AdLoadResult<P0> {
    private final java.lang.Object data;
    private final java.util.Map headers;

    public AdLoadResult(java.lang.Object data, java.util.Map headers) {
        this.data = data;
        this.headers = headers;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() { return (T) data; }
    public java.util.Map getHeaders() { return headers; }
    public <T> T getSource() { return null; }
    public com.bytedance.sdk.component.image.AdLoadResult getLoadStats() { return this; }
    public <T> T getRequestTime() { return null; }
    public <T> T getDownloadTime() { return null; }
    public <T> T getDecodeTime() { return null; }
}
