// Stand-in for the bundled ad SDK class com.bytedance.dr.OaidApi: only the members its callers use.
package com.bytedance.dr;

public interface OaidApi {
    boolean support(android.content.Context a0);
    default com.bytedance.dr.OaidApi.Oaid getOaid(android.content.Context a0) { return null; }
    java.lang.String getName();
    public static class Oaid extends com.bytedance.dr.OaidApi.Result {
        public java.lang.Object id;
        public Oaid() { }
    }
    public static class Result {
        public java.lang.Object id;
        public java.lang.Object isTrackLimited;
        public java.lang.Object oaid;
        public Result() { }
    }
}
