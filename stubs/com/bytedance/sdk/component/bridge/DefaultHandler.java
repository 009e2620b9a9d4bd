// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.DefaultHandler: a bridge method that
// BridgeDispatcher runs through a DefaultInvocation.
package com.bytedance.sdk.component.bridge;

public abstract class DefaultHandler<P, R> extends Handler<P, R> {
}
