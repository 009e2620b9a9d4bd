// Stand-in for the bundled ad SDK class runtime.model.options.sparse.reader.impl.OpenOptions: only the members its callers use.
package runtime.model.options.sparse.reader.impl;

public class OpenOptions {
    public OpenOptions() { }
    public OpenOptions(android.util.SparseArray a0) { }
    public <T> T toParams() { return null; }
    public static class Params {
        public Params() { }
        public int intValue(int a0) { return 0; }
        public <T> T stringValue(int a0) { return null; }
        public <T> T booleanValue(int a0) { return null; }
    }
}
