// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.cache.model;

public class ResponseCacheInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String cacheKey;
    public String mimeType;
    public String checksum;
    public String encoding;
}
