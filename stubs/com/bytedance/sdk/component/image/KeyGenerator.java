// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.KeyGenerator: only the members its callers use.
package com.bytedance.sdk.component.image;

public class KeyGenerator {
    public KeyGenerator() { }
    public java.lang.String generateKey(com.bytedance.sdk.component.image.core.RequestContext a0) { return ""; }
    public <T> T createStage(com.bytedance.sdk.component.image.core.RequestContext a0) { return null; }
}
