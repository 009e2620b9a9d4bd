// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.adapter.ListenerAdapter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.adapter;

public class ListenerAdapter {
    public ListenerAdapter() { }
    public ListenerAdapter(com.bytedance.sdk.openadsdk.core.download.event.listener.DownloadEventListener a0) { }
}
