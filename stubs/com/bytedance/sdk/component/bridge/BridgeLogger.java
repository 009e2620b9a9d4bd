// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeLogger: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class BridgeLogger extends com.bytedance.sdk.component.bridge.BridgeMonitor {
}
