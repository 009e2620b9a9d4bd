// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tracker.EventTracker: only the members its callers use.
package com.bytedance.sdk.openadsdk.tracker;

public interface EventTracker {
    void reportUrlEvent(java.lang.String a0);
    void reportJsonEvent(org.json.JSONObject a0);
    void reportOrientation(int a0);
    void reportRaw(org.json.JSONObject a0);
    void reportSimple(java.lang.String a0);
    void reportStatus(java.lang.String a0);
    void reportAction(java.lang.String a0);
    void reportLoadTimes();
    void reportLabel(java.lang.String a0);
    void reportReady();
    void reportFinish();
    void reportSubtype(java.lang.String a0);
    void reportDeviceInfo();
    void reportComplete();
    void reportPlayDuration(java.lang.String a0, long a1, long a2, int a3);
    void reportDuration(java.lang.String a0, long a1, long a2, int a3);
    void reportErrorCode(int a0, java.lang.String a1);
    void reportPause();
    void reportResume();
    void reportMute();
    void reportVideoPlayed(int a0, java.lang.String a1);
    void reportProgress(int a0, java.lang.String a1);
    void mergeExtras(org.json.JSONObject a0);
    void setClosed(boolean a0);
    void fillStats(boolean a0, int a1);
    void setProgress(int a0, int a1, java.lang.String a2);
    void reportCustom(java.lang.String a0);
    void markViewed();
    void reportEnd();
    void flushEvents();
    void flushStats(boolean a0);
    long getSequence();
    long getCreateTime();
    org.json.JSONObject toJson(java.lang.String a0);
}
