// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.CacheSource: a local place that may hold an
// image's bytes for a key; only the members its callers use.
package com.bytedance.sdk.component.image;

public interface CacheSource {
    byte[] get(String key);
}
