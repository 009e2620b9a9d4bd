// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.qv.fb: only the members its callers use.
package com.ss.android.socialbase.downloader.qv;

public class fb {
    public fb() { }
    public org.json.JSONObject vf() { return null; }
}
