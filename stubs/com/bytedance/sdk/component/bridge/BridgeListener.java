// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeListener: a listener a bridge's builder is handed.
package com.bytedance.sdk.component.bridge;

public interface BridgeListener {
}
