// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.chain.RequestStage: one step of an image request.
package com.bytedance.sdk.component.image.chain;

public interface RequestStage {
    void handle(com.bytedance.sdk.component.image.core.RequestContext context);
    String getName();
}
