// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.KeyGenerator: gives a request without a key one
// made from its address; only the members its callers use.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.chain.CoalescingHandler;
import com.bytedance.sdk.component.image.chain.RequestStage;
import com.bytedance.sdk.component.image.core.RequestContext;

public class KeyGenerator {
    public String generateKey(RequestContext request) { return request.getUrl(); }
    public RequestStage createStage(RequestContext request) { return new CoalescingHandler(); }
}
