// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.report2;

public class FuncConfig {
    public static class AdDetailInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public String mainInfo;
        public String extraInfo;
    }
    public java.util.List adDetailInfos;
    public java.util.List rules;
    public long funcSwitch;
    public java.util.ArrayList stringValues;
    public java.util.ArrayList detailInfos;
    public long byteCount;
    public double sampleRate;
    public java.util.ArrayList reflectParams;
    public java.util.ArrayList matrixDetails;
}
