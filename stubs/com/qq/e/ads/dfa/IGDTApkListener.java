// Stand-in for the GDT ad SDK's IGDTApkListener. Not the real SDK.
package com.qq.e.ads.dfa;

public interface IGDTApkListener {
    void onApkLoad(GDTApk apk);
}
