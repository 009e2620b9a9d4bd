// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.p.vf: only the members its callers use.
package com.ss.android.socialbase.downloader.p;

public class vf {
    private static final vf sInstance = new vf();
    public vf() { }
    public static com.ss.android.socialbase.downloader.p.vf vf(org.json.JSONObject a0) { return sInstance; }
}
