// Stand-in for a hidden-string class: gives a placeholder made from its own arguments and decodes nothing.
package guard.strings.codec.cipher;

public class OpenOptions {
    public OpenOptions() { }
    @SuppressWarnings("unchecked")
    public static <T> T decode(byte[] a0, int a1) { return (T) String.valueOf(a1); }
}
