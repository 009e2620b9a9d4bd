// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.live.action.LiveActionListener: the live
// plug-in's front that LiveAdBridge (plug-in ready) and LiveAdLoader/LivePreloader (preloaded) implement; only the members
// they override. The two renderings name one member differently (supportsAd/isAvailable, requestAdFallback/validateAndRequest,
// setListener/setEngine, bindHost/notifyLiveState, reportEvent/reportVideoPlay, queryStatus/sendTagEvent, getAdStatus/legacyCheck,
// resolveStatus/unsupportedRequest, setMuted/notifyStatus, getToken/getSessionId): each name is a member here, answering
// nothing where an implementation leaves it out.
package com.bytedance.sdk.openadsdk.core.live.action;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.live.bridge.BridgeHost;
import com.bytedance.sdk.openadsdk.core.live.bridge.ResultListener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.util.AppLogWrapper;

import java.util.Map;

public interface LiveActionListener {
    boolean isValidCode(java.lang.String a0, int a1);
    void reset();
    long getTimeout();
    void onClick(AdInfo2 a0);
    void onProgress(java.lang.String a0, AdInfo2 a1, long a2);
    void setCallback(java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a0);
    default int getState() { return 0; }
    default boolean isReady() { return false; }
    default int getLiveState() { return 0; }
    default void release() { }
    default org.json.JSONObject getExtras() { return null; }
    default int requestAd(Context context, AdInfo2 ad, Map<String, Object> params) { return -1; }
    default String getSessionId() { return null; }
    default String getToken() { return null; }
    default int validateAndRequest(Context context, AdInfo2 ad, Map<String, Object> params) { return -1; }
    default int requestAdFallback(Context context, AdInfo2 ad, Map<String, Object> params) { return -1; }
    default boolean isAvailable(AdInfo2 ad) { return false; }
    default boolean supportsAd(AdInfo2 ad) { return false; }
    default int legacyCheck(AdInfo2 ad) { return 0; }
    default int getAdStatus(AdInfo2 ad) { return 0; }
    default int sendTagEvent(String tag) { return 0; }
    default int queryStatus(String tag) { return 0; }
    default int notifyLiveState(ResultListener listener, boolean isNew) { return 0; }
    default int bindHost(BridgeHost host, boolean fromHost) { return 0; }
    default void notifyStatus(String from, boolean flag) { }
    default void setMuted(String from, boolean muted) { }
    default void reportVideoPlay(String tag, AdInfo2 ad, long value) { }
    default void reportEvent(String tag, AdInfo2 ad, long value) { }
    default int unsupportedRequest(AdInfo2 ad, ActionHandler handler, String url) { return -1; }
    default int unsupportedRequest(AdInfo2 ad, LoadCallback callback, String url) { return -1; }
    default int resolveStatus(AdInfo2 ad, LiveStatus status, String token) { return -1; }
    default void show() { }
    default void onAdReceived(AdInfo2 ad) { }
    default long getLastLoadTime() { return -1; }
    default void setEngine(AppLogWrapper engine) { }
    default void setListener(AppLogWrapper listener) { }
}
