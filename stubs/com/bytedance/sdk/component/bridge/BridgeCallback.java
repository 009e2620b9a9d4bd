// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeCallback: the call's context for handlers that take it.
package com.bytedance.sdk.component.bridge;

public class BridgeCallback extends BridgeContext {
}
