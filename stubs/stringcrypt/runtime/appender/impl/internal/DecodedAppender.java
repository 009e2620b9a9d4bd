// Stand-in for the bundled ad SDK class stringcrypt.runtime.appender.impl.internal.DecodedAppender: only the members its callers use.
package stringcrypt.runtime.appender.impl.internal;

public class DecodedAppender {
    public DecodedAppender() { }
    public static void appendDecoded(byte[] a0, int a1, java.lang.StringBuilder a2, java.lang.String a3) { }
}
