// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.image.AdManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.image;

public class AdManager {
    private static final AdManager sInstance = new AdManager();
    public AdManager() { }
    public static com.bytedance.sdk.openadsdk.core.image.AdManager getInstance() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.image.AdManager getSplash() { return this; }
    private final com.bytedance.sdk.openadsdk.core.image.loader.ImageLoader imageLoader = new com.bytedance.sdk.openadsdk.core.image.loader.ImageLoader();
    public com.bytedance.sdk.openadsdk.core.image.loader.ImageLoader getImageLoader() { return imageLoader; }
    public com.bytedance.sdk.openadsdk.core.settings.SplashDisplayHandler getHandler() { return null; }
}
