// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BaseMethod: the root of the JS bridge's method kinds that RequestExecutor runs.
package com.bytedance.sdk.component.bridge;

public abstract class BaseMethod<P, R> {
    // Runs the method for one call; a method that answers later does so through the listener.
    abstract void run(P params, CallContext context, CallbackTask.ResultListener<R> listener) throws Exception;
}
