// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.http.HttpRequest: the image engine's network
// request, fetched by the SDK's HttpFetchCall; only the members its callers use.
package com.bytedance.sdk.component.image.http;

import com.bytedance.sdk.component.image.FetchRequest;

public class HttpRequest extends FetchRequest {
    public HttpRequest(String url, Object params, Object bodyData, Object requestParams) {
        super(url);
    }
}
