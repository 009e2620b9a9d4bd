// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.ResultBuilder: only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class ResultBuilder {
    public ResultBuilder() { }
    public <T> T build(com.bytedance.sdk.component.image.core.RequestContext a0, T a1, java.util.Map a2, boolean a3) { return null; }
}
