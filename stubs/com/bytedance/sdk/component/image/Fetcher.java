// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.Fetcher: only the members its callers use.
package com.bytedance.sdk.component.image;

public interface Fetcher<P0> {
    com.bytedance.sdk.component.x.http.FetchResponse<byte[]> call(com.bytedance.sdk.component.image.FetchRequest a0);
}
