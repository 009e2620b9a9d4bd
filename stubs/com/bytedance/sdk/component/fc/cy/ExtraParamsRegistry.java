// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fc.cy.ExtraParamsRegistry: only the members its callers use.
package com.bytedance.sdk.component.fc.cy;

public class ExtraParamsRegistry {
    private static final ExtraParamsRegistry sInstance = new ExtraParamsRegistry();
    public ExtraParamsRegistry() { }
    public static com.bytedance.sdk.component.fc.cy.ExtraParamsRegistry getInstance() { return sInstance; }
    private final java.util.Map<Integer, java.util.Map<java.lang.String, java.lang.Object>> params = new java.util.concurrent.ConcurrentHashMap<>();
    // The extra click params kept for an ad's key (none unless the SDK registered some).
    public java.util.Map<java.lang.String, java.lang.Object> get(int key) {
        java.util.Map<java.lang.String, java.lang.Object> found = params.get(key);
        return found == null ? new java.util.HashMap<>() : found;
    }
}
