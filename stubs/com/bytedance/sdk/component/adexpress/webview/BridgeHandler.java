// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.webview.BridgeHandler: only the members its callers use.
package com.bytedance.sdk.component.adexpress.webview;

public class BridgeHandler {
}
