// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.LoadResponse: only the members its callers use.
package com.bytedance.sdk.component.image;

public class LoadResponse {
    public LoadResponse() { }
    public LoadResponse(com.bytedance.sdk.component.image.Response a0) { }
}
