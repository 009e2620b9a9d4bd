// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.service;

public class ExceptionReporter {
    public static void gatherException(Throwable p0) {}
    public static void gatherException(Exception p0) {}
}
