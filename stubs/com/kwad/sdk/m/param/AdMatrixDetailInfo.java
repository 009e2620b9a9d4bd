// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.m.param;

public class AdMatrixDetailInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int id;
    public java.util.List keywords;
    public java.util.List classNames;
    public java.util.List stackKeywords;
    public int type;
    public java.util.ArrayList tags;
    public com.kwad.sdk.m.param.ReflectParam reflectParam;
    public java.util.ArrayList labels;
}
