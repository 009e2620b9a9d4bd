// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.http.FetchResponse: only the members its callers use.
package com.bytedance.sdk.component.x.http;

public class FetchResponse<P0> {
    public FetchResponse() { }
}
