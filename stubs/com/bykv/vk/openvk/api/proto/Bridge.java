// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.api.proto.Bridge: only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class Bridge {
    public Bridge() { }
    public <T> T call(int a0, com.bykv.vk.openvk.api.proto.ValueSet a1, java.lang.Class a2) { return null; }
    public com.bykv.vk.openvk.api.proto.Bridge values() { return this; }
    public android.util.SparseArray<java.lang.Object> sparseArray() { return null; }
}
