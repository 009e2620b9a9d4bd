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
    // Where the image came from and the load's timings are not kept by the platform decoding here.
    public int getSource() { return 0; }
    public com.bytedance.sdk.component.image.AdLoadResult getLoadStats() { return this; }
    public long getRequestTime() { return 0; }
    public long getDownloadTime() { return 0; }
    public long getDecodeTime() { return 0; }
}
