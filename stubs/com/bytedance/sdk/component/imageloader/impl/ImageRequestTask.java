// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.impl.ImageRequestTask: only the members its callers use.
package com.bytedance.sdk.component.imageloader.impl;

public class ImageRequestTask {
    public ImageRequestTask() { }
    public com.bytedance.sdk.component.imageloader.impl.LoadError getLoadError() { return null; }
}
