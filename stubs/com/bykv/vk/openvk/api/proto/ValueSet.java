// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.api.proto.ValueSet: only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class ValueSet extends runtime.proto.values.impl.builder.OpenOptions.ValueSetImpl {
    public ValueSet() { }
    public int intValue(int a0) { return 0; }
    public <T> T stringValue(int a0) { return null; }
    public static class ValueGetter {
        public ValueGetter() { }
        public <T> T get() { return null; }
    }
}
