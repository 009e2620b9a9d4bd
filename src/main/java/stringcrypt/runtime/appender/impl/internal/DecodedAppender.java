// Stand-in for a hidden-string class: gives a placeholder made from its own arguments and decodes nothing.
package stringcrypt.runtime.appender.impl.internal;

public class DecodedAppender {
    public DecodedAppender() { }
    public static void appendDecoded(byte[] a0, int a1, java.lang.StringBuilder a2, java.lang.String a3) { a2.append(a1).append(a3); }
}
