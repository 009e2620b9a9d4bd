// Stand-in for the ad SDK's crash settings (the first commit lacks the class): the package prefixes that mark a
// crash as the SDK's own and those that take it out again; none are set here, as the SDK's start sets them.
package com.kwad.sdk.crash;

public class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();
    private String[] includePrefixes = new String[0];
    private String[] excludePrefixes = new String[0];

    public static CrashConfig getInstance() { return INSTANCE; }
    public String[] getIncludePrefixes() { return includePrefixes; }
    public String[] getExcludePrefixes() { return excludePrefixes; }
}
