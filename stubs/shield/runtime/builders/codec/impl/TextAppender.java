// Stand-in for the bundled ad SDK class shield.runtime.builders.codec.impl.TextAppender: only the members its callers use.
package shield.runtime.builders.codec.impl;

public class TextAppender {
    public TextAppender() { }
    public static void appendInt(byte[] a0, int a1, java.lang.StringBuilder a2, int a3) { }
    public static void appendString(byte[] a0, int a1, java.lang.StringBuilder a2, java.lang.String a3) { }
    public static void appendBoolean(byte[] a0, int a1, java.lang.StringBuilder a2, boolean a3) { }
}
