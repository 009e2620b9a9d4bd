// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.impl.RequestManagerFactory: only the members its callers use.
package com.bytedance.sdk.component.imageloader.impl;

public class RequestManagerFactory {
    public static com.bytedance.sdk.component.imageloader.RequestManager create(android.content.Context a0, com.bytedance.sdk.component.imageloader.LoaderConfig a1) { return null; }
}
