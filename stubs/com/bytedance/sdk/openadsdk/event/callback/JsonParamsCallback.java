// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.callback.JsonParamsCallback: the report callback
// (EventCallback) under another name its callers use.
package com.bytedance.sdk.openadsdk.event.callback;

public interface JsonParamsCallback extends EventCallback {
}
