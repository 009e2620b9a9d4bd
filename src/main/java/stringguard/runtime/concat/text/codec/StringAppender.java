// Stand-in for a hidden-string class: gives a placeholder made from its own arguments and decodes nothing.
package stringguard.runtime.concat.text.codec;

public class StringAppender {
    public StringAppender() { }
    public static void appendDecoded(byte[] a0, int a1, java.lang.StringBuilder a2, java.lang.String a3) { a2.append(a1).append(a3); }
    public static java.lang.String toDecodedString(byte[] a0, int a1, java.lang.StringBuilder a2) { return a2.append(a1).toString(); }
}
