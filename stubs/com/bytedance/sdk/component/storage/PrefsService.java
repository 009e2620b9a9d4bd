// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.PrefsService: only the members its callers use.
package com.bytedance.sdk.component.storage;

public class PrefsService {
    public void flush() { }
}
