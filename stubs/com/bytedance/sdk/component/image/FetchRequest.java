// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.FetchRequest: the address an image is fetched from;
// only the members its callers use.
package com.bytedance.sdk.component.image;

public class FetchRequest {
    private final String url;

    public FetchRequest(String url) { this.url = url; }
    public String getUrl() { return url; }
    public boolean shouldReturnHeaders() { return true; }
}
