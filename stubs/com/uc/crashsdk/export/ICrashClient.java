// Stand-in for the UC crash SDK's client callback (com.uc.crashsdk.export.ICrashClient), which no registry
// serves: the callbacks the app's crash client implements. No crash SDK runs here, so none is called. Not the real SDK.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onLogGenerated(File logFile, String content);

    void onClientProcessLogGenerated(String processName, File logFile, String logType);

    File onBeforeUploadLog(File logFile);

    String onGetCallbackInfo(String type, boolean isNativeCrash);

    void onAddCrashStats(String key, int cacheSize, int crashCount);

    void onCrashRestarting(boolean useSafemode);
}
