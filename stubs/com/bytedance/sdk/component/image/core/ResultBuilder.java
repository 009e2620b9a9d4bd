// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.ResultBuilder: makes the answer of an image
// request; only the members its callers use.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.image.AdLoadResult;

public class ResultBuilder {
    public AdLoadResult build(RequestContext request, Object value, java.util.Map headers, boolean cached) {
        return new AdLoadResult(value, headers);
    }
}
