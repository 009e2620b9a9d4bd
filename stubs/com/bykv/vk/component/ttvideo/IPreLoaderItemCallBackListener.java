// Stand-in for the bundled ad SDK class com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener: only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class IPreLoaderItemCallBackListener {
    public IPreLoaderItemCallBackListener() { }
}
