// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.ContextHolder: only the members its callers use.
package com.bytedance.sdk.component.storage;

public class ContextHolder {
    public static android.content.Context getContext() { return null; }
}
