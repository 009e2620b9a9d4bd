// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.CacheFileHandler: only the members its callers use.
package com.bytedance.sdk.component.storage;

public interface CacheFileHandler {
}
