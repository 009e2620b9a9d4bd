// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.creative.core.AdConfig: the host's
// settings for the template engine's material cache. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.core;

import com.bytedance.sdk.component.fetch.UrlRequest;

public interface AdConfig {
    int getMaxCount();
    String getDefaultKey();
    UrlRequest newRequest();
}
