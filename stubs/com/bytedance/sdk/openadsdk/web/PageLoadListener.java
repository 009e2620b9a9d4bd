// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.web.PageLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.web;

public class PageLoadListener {
    public PageLoadListener() { }
    public void onLoadStarted() { }
    public void onLoadFailed() { }
    public void onLoadFinished() { }
}
