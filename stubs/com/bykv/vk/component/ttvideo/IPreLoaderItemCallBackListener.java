// Stand-in for the video engine interface com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener: told how a preload
// task went.
package com.bykv.vk.component.ttvideo;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
