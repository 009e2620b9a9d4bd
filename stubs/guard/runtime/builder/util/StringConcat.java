// Stand-in for the bundled ad SDK class guard.runtime.builder.util.StringConcat: only the members its callers use.
package guard.runtime.builder.util;

public class StringConcat {
    public StringConcat() { }
    public static java.lang.String concat(java.lang.StringBuilder a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return ""; }
}
