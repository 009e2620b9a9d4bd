// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.MediaStorage: only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class MediaStorage {
    public MediaStorage() { }
    public static <T> T getMediaType() { return null; }
}
