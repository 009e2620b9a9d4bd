// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.RequestExecutor: the JS bridge's method table;
// call() runs the method registered under a name and answers through the listener.
package com.bytedance.sdk.component.bridge;

import java.util.HashMap;
import java.util.Map;

public class RequestExecutor {
    private final Map<String, BaseMethod> methods = new HashMap<>();
    private final Map<String, CallbackTask.TaskFactory> factories = new HashMap<>();

    public RequestExecutor register(String name, BaseMethod method) {
        methods.put(name, method);
        return this;
    }

    public RequestExecutor register(String name, CallbackTask.TaskFactory factory) {
        factories.put(name, factory);
        return this;
    }

    public RequestExecutor registerFactory(String name, CallbackTask.TaskFactory factory) {
        return register(name, factory);
    }


    @SuppressWarnings("unchecked")
    public boolean call(String name, Object params, CallContext context, CallbackTask.ResultListener listener) throws Exception {
        BaseMethod method = methods.get(name);
        if (method == null && factories.containsKey(name)) {
            method = factories.get(name).create();
        }
        if (method == null) {
            return false;
        }
        method.run(params, context, listener);
        return true;
    }
}
