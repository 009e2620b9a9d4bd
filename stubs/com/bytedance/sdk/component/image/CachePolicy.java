// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.CachePolicy: whether a request looks in the
// engine's local sources before its cache, and writes what it found back; only the members its callers use.
package com.bytedance.sdk.component.image;

public class CachePolicy {
    private final boolean sourceLookup;
    private final boolean writeBack;

    public CachePolicy(boolean sourceLookup, boolean writeBack) {
        this.sourceLookup = sourceLookup;
        this.writeBack = writeBack;
    }

    public boolean isSourceLookup() { return sourceLookup; }
    public boolean isWriteBack() { return writeBack; }
}
