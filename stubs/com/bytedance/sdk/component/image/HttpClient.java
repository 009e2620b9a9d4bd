// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.HttpClient: hands the image engine's request to
// the SDK's own fetcher (HttpFetchCall); only the members its callers use.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.http.HttpRequest;
import com.bytedance.sdk.component.x.http.HttpFetchCall;

public class HttpClient {
    public Response call(HttpRequest request) {
        return new HttpFetchCall().call(request);
    }
}
