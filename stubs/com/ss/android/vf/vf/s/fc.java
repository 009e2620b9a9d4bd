// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.fc: only the members its callers use.
package com.ss.android.vf.vf.s;

public interface fc {
    boolean s(com.ss.android.vf.vf.m.m a0, com.ss.android.socialbase.downloader.uv.m a1);
    boolean vf(com.ss.android.vf.vf.m.m a0, com.ss.android.socialbase.downloader.uv.m a1);
    boolean vf(com.ss.android.vf.vf.m.m a0);
}
