// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fc.cy.vf_2: only the members its callers use.
package com.bytedance.sdk.component.fc.cy;

public class vf_2 {
    private static final vf_2 sInstance = new vf_2();
    public vf_2() { }
    public static com.bytedance.sdk.component.fc.cy.vf_2 vf() { return sInstance; }
    private final java.util.Map<String, java.util.Map<String, Object>> held = new java.util.concurrent.ConcurrentHashMap<>();
    // Takes out the values held for a key (an empty map when none are).
    public java.util.Map<String, Object> vf(String key) { java.util.Map<String, Object> m = key == null ? null : held.remove(key); return m != null ? m : new java.util.HashMap<>(); }
}
