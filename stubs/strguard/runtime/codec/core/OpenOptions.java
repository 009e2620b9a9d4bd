// Stand-in for the bundled ad SDK class strguard.runtime.codec.core.OpenOptions: only the members its callers use.
package strguard.runtime.codec.core;

public class OpenOptions {
    public OpenOptions() { }
    public static <T> T decode(byte[] a0, int a1) { return null; }
}
