// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.event.EventCallback: the download
// handler's event listener under another name, a DownloadEventListener (same onEvent). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper.event;

public class EventCallback extends com.bytedance.sdk.openadsdk.core.download.event.listener.DownloadEventListener {
    public EventCallback() { }
}
