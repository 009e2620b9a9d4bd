// Stand-in for the bundled ad SDK class com.bykv.vk.component.ttvideo.TTVideoEngine: only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public TTVideoEngine() { }
    public static void addTask(com.bykv.vk.component.ttvideo.PreloaderURLItem a0) { }
    public static com.bykv.vk.component.ttvideo.DataLoaderHelper.DataLoaderCacheInfo getCacheInfoByFilePath(java.lang.Object a0, java.lang.Object a1) { return null; }
}
