// Stand-in for the bundled ad SDK class guard.proto.values.builder.options.OpenOptions: only the members its callers use.
package guard.proto.values.builder.options;

public class OpenOptions {
    private static final OpenOptions sInstance = new OpenOptions();
    public OpenOptions() { }
    public OpenOptions(android.util.SparseArray a0) { }
    public static guard.proto.values.builder.options.OpenOptions create() { return sInstance; }
    public void put(int a0, int a1) { }
    public guard.proto.values.builder.options.OpenOptions.OptionsSet build() { return null; }
    public static class OptionsSet extends com.bykv.vk.openvk.api.proto.ValueSet {
        public OptionsSet() { }
        public java.lang.Object sparseArray() { return null; }
    }
}
