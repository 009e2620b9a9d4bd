// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.RequestManager: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public class RequestManager {
}
