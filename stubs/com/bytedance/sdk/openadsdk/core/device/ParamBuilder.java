// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.ParamBuilder: a map of call values built
// fluently (each put/with adds the value and answers the builder); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

@SuppressWarnings("unchecked")
public class ParamBuilder<P0, P1> extends java.util.HashMap<P0, P1> {
    public ParamBuilder() { }
    private ParamBuilder<P0, P1> set(Object key, Object value) { super.put((P0) key, (P1) value); return this; }
    public ParamBuilder<P0, P1> with(P0 key, Object value) { return set(key, value); }
    public ParamBuilder<P0, P1> withAll(java.util.Map<? extends P0, ?> values) { if (values != null) super.putAll((java.util.Map<? extends P0, ? extends P1>) values); return this; }
    public ParamBuilder put(java.lang.String a0, android.net.Uri a1) { return set(a0, a1); }
    public ParamBuilder add(java.lang.String a0, boolean a1) { return set(a0, a1); }
    public ParamBuilder add(java.lang.String a0, java.lang.Object a1) { return set(a0, a1); }
    public ParamBuilder add(java.lang.String a0, java.lang.String a1) { return set(a0, a1); }
    public ParamBuilder put(java.lang.String a0, java.lang.Integer a1) { return set(a0, a1); }
    public ParamBuilder put(java.lang.String a0, java.lang.String a1) { return set(a0, a1); }
    public ParamBuilder put(java.lang.String a0, java.lang.Boolean a1) { return set(a0, a1); }
    public void put(java.lang.String a0) { set(a0, null); }
    // Any other value under a text key (the map's own put stays the pick for a typed String/Object builder).
    public ParamBuilder put(java.lang.CharSequence a0, java.lang.Object a1) { return set(a0 == null ? null : a0.toString(), a1); }
}
