// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.model.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class CachePolicy {
    public CachePolicy() { }
    public boolean getBatchConfig() { return false; }
}
