// Stand-in for the bundled ad SDK class runtime.bridge.core.call.param.value.OpenOptions: only the members its callers use.
package runtime.bridge.core.call.param.value;

public class OpenOptions {
    public OpenOptions() { }
    public OpenOptions(android.util.SparseArray a0) { }
    public void build() { }
    public static class Values {
        public Values() { }
        public int intValue(int a0) { return 0; }
        public runtime.bridge.core.call.param.value.OpenOptions.Values objectValue(int a0, java.lang.Class a1) { return this; }
    }
}
