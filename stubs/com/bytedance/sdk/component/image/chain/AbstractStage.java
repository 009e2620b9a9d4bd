// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.chain.AbstractStage: the base of the image
// engine's stages.
package com.bytedance.sdk.component.image.chain;

public abstract class AbstractStage implements RequestStage {
}
