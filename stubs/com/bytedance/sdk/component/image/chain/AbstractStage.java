// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.chain.AbstractStage: only the members its callers use.
package com.bytedance.sdk.component.image.chain;

public class AbstractStage {
    public AbstractStage() { }
    public void handle(com.bytedance.sdk.component.image.core.RequestContext a0) { }
    public java.lang.String getName() { return ""; }
}
