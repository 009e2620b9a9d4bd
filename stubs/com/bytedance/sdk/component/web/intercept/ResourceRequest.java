// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.intercept.ResourceRequest: only the members its callers use.
package com.bytedance.sdk.component.web.intercept;

public class ResourceRequest {
    public boolean getType() { return false; }
}
