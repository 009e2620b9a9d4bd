// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BaseMethod: the base of the bridge's methods that
// answer later (CallbackTask).
package com.bytedance.sdk.component.bridge;

public abstract class BaseMethod<P, R> extends Handler<P, R> {
}
