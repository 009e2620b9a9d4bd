// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk;

public class R {
    public static Object id;
    public static Object dimen;
    public static Object layout;
    public static Object drawable;
    public static Object color;
}
