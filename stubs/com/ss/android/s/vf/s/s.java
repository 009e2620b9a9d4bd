// Stand-in for the bundled ad SDK class com.ss.android.s.vf.s.s: only the members its callers use.
package com.ss.android.s.vf.s;

public class s {
    public s() { }
    public org.json.JSONObject uv() { return null; }
}
