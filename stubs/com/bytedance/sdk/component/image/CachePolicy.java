// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.image;

public class CachePolicy {
    public CachePolicy() { }
    public boolean isSourceLookup() { return false; }
    public boolean isWriteBack() { return false; }
}
