// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.external.api.model.event.callback.EventCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.external.api.model.event.callback;

public class EventCallback {
    public EventCallback() { }
}
