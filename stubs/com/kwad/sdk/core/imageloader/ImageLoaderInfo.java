// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
