// Stand-in for the bundled ad SDK class shared.util.collection.SparseArrayHelper: only the members its callers use.
package shared.util.collection;

public class SparseArrayHelper {
    public SparseArrayHelper() { }
    public static void putSparseEntries(int a0, android.util.SparseArray a1, int a2, int a3, java.lang.Class a4) { }
}
