// Stand-in for the bundled ad SDK class runtime.proto.values.impl.builder.OpenOptions: only the members its callers use.
package runtime.proto.values.impl.builder;

public class OpenOptions {
    public static com.bykv.vk.openvk.api.proto.Bridge permissionHelper;
    public OpenOptions() { }
    public OpenOptions(android.util.SparseArray a0) { }
    public <T> T build() { return null; }
    public static class ValueSetImpl {
        public ValueSetImpl() { }
        public int intValue(int a0, int a1) { return 0; }
        public <T> T objectValue(int a0, java.lang.Class<T> a1) { return null; }
    }
}
