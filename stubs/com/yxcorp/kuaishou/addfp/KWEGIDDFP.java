// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.yxcorp.kuaishou.addfp;

public class KWEGIDDFP {
    public static void handlePolicy(org.json.JSONObject p0) {}
    public static Object instance() { return null; }
    public static String doSign(android.content.Context p0, String p1) { return null; }
}
