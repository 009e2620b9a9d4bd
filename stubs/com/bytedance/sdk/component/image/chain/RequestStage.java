// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.chain.RequestStage: only the members its callers use.
package com.bytedance.sdk.component.image.chain;

public interface RequestStage {
    void handle(com.bytedance.sdk.component.image.core.RequestContext a0);
    java.lang.String getName();
}
