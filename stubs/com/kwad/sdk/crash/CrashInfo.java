// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash;

public class CrashInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public java.util.ArrayList tinyIdList;
    public java.util.ArrayList appTypeList;
    public java.util.ArrayList threadIdList;
    public double rate;
}
