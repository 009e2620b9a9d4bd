// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.jsbridge.registry.MethodRegistry: the table of JS
// bridge methods by name that the SDK's bridge methods are registered in; only the members its callers use.
package com.bytedance.sdk.component.jsbridge.registry;

public class MethodRegistry {
    private static final MethodRegistry sInstance = new MethodRegistry();
    private final java.util.Map<String, Object> methods = new java.util.concurrent.ConcurrentHashMap<>();
    public MethodRegistry() { }
    public static com.bytedance.sdk.component.jsbridge.registry.MethodRegistry getInstance() { return sInstance; }
    public void register(String name, Object method) { methods.put(name, method); }
    public Object get(String name) { return methods.get(name); }
}
