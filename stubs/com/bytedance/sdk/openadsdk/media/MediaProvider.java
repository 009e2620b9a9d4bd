// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.MediaProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class MediaProvider {
    public MediaProvider() { }
    public static java.lang.String getPackageName() { return ""; }
}
