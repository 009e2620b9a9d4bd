// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.SyncMethod: a bridge method that answers at once from invoke().
package com.bytedance.sdk.component.bridge;

public abstract class SyncMethod<P, R> extends MethodHandler<P, R> {
}
