// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.FetchRequest: only the members its callers use.
package com.bytedance.sdk.component.image;

public class FetchRequest {
    public FetchRequest() { }
    public <T> T getUrl() { return null; }
    public boolean shouldReturnHeaders() { return false; }
}
