// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.yxcorp.kuaishou.addfp;

/**
 * The device fingerprint SDK. Its fingerprint service is not rebuilt here: an id request answers that none could be
 * had; an id handed in is kept.
 */
public class KWEGIDDFP {
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    private String egid;

    public static void handlePolicy(org.json.JSONObject p0) {}
    public static KWEGIDDFP instance() { return INSTANCE; }
    public static String doSign(android.content.Context p0, String p1) { return null; }

    public void getEGidByCallback(android.content.Context context, boolean refresh, ResponseDfpCallback callback) {
        if (egid != null) {
            callback.onSuccess(egid, egid);
        } else {
            callback.onFailed(-1, "no fingerprint service");
        }
    }

    public void setEgid(android.content.Context context, String egid) {
        this.egid = egid;
    }
}
