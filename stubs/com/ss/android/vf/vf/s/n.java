// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.n: only the members its callers use.
package com.ss.android.vf.vf.s;

public class n {
    public n() { }
    public org.json.JSONObject vf() { return null; }
}
