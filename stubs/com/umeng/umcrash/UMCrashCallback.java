// Stand-in for the Umeng crash SDK's callback (com.umeng.umcrash.UMCrashCallback): the extra text an app adds
// to a crash report. Not the real SDK.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
