// Stand-in for the GDT ad SDK's plugin factory POFactory: what a loaded plugin would hand out. No plugin is
// loaded in this stand-in, so nothing implements it. Not the real SDK.
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;

import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
    ACTD getActivityDelegate(String impType, Activity activity);

    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

    DFA getGDTApkDelegate(IGDTApkListener listener);

    SVSD getAPKDownloadServiceDelegate(Service service);
}
