// Stand-in for the bundled ad SDK class stringguard.runtime.concat.text.codec.StringAppender: only the members its callers use.
package stringguard.runtime.concat.text.codec;

public class StringAppender {
    public StringAppender() { }
    public static void appendDecoded(byte[] a0, int a1, java.lang.StringBuilder a2, java.lang.String a3) { }
    public static java.lang.String toDecodedString(byte[] a0, int a1, java.lang.StringBuilder a2) { return ""; }
}
