// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.MediaPathHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class MediaPathHelper {
    public MediaPathHelper() { }
    public static java.lang.String getStorageState() { return ""; }
}
