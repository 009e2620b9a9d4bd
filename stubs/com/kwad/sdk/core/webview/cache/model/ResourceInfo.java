// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.cache.model;

public class ResourceInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String url;
    public com.kwad.sdk.core.webview.cache.model.ResponseCacheInfo cacheInfo;
    public String filePath;
    public String host;
}
