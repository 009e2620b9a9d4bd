// Stand-in for a hidden-string class: gives a placeholder made from its own arguments and decodes nothing.
package shield.runtime.builders.codec.impl;

public class TextAppender {
    public TextAppender() { }
    public static void appendInt(byte[] a0, int a1, java.lang.StringBuilder a2, int a3) { a2.append(a1).append(a3); }
    public static void appendString(byte[] a0, int a1, java.lang.StringBuilder a2, java.lang.String a3) { a2.append(a1).append(a3); }
    public static void appendBoolean(byte[] a0, int a1, java.lang.StringBuilder a2, boolean a3) { a2.append(a1).append(a3); }
}
