// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.oaid;

public class OADIDSDKHelper25 {
    public static class OaidListener {
        public void onOaidResult(String str) {}
    }
    public static boolean isSupport() { return false; }
    public static void getOAId(android.content.Context p0, com.kwad.sdk.oaid.OADIDSDKHelper25.OaidListener p1) {}
}
