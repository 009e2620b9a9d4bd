// Stand-in for the GDT ad SDK's plugin APK delegate DFA. Not the real SDK.
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
