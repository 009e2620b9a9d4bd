// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.uv.cy: only the members its callers use.
package com.ss.android.socialbase.downloader.uv;

public class cy {
    public cy() { }
}
