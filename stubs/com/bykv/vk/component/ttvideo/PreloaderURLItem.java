// Stand-in for the bundled ad SDK class com.bykv.vk.component.ttvideo.PreloaderURLItem: only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    public PreloaderURLItem() { }
    public <T> T setCallBackListener(com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener a0) { return null; }
}
