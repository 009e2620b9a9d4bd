// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.message;

public class BackTraceElement extends com.kwad.sdk.core.response.base.JsonParseable {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
