// Stand-in for the bundled ad SDK class guard.strings.codec.cipher.OpenOptions: only the members its callers use.
package guard.strings.codec.cipher;

public class OpenOptions {
    public OpenOptions() { }
    public static <T> T decode(byte[] a0, int a1) { return null; }
}
