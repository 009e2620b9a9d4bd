// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.http.FetchResult: only the members its callers use.
package com.bytedance.sdk.component.imageloader.http;

public class FetchResult {
    public FetchResult() { }
    public void setTiming(com.bytedance.sdk.component.imageloader.http.RequestTiming a0) { }
}
