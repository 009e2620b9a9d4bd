// Stand-in for the bundled ad SDK class com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo: only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class PreLoaderItemCallBackInfo {
    public PreLoaderItemCallBackInfo() { }
    public int getKey() { return 0; }
}
