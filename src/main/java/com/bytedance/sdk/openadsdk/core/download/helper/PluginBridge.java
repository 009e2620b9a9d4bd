/*
 * Exposes the download layer to a separate plugin through numbered calls, and keeps per-ad
 * download state for that plugin. applyFunction and call unpack a PluginValueSet and hand an
 * argument map to dispatch, which reads an integer entry id from the map and routes by call id.
 * Entry state lives in six concurrent maps keyed by that id, kept as builder and built-object
 * pairs that are filled by setup calls (23, 25, 29, 32, 56, 80) and dropped by calls 4 and 18.
 * Getters and setters do nothing, or return fixed defaults, until the matching setup call has
 * stored an entry. Calls back into the plugin (sendToPlugin, queryUri, notifyNotification) go
 * through a function that ensureFunction obtains lazily, so they return null until the download
 * plugin reports ready.
 */
package com.bytedance.sdk.openadsdk.core.download.helper;

import shield.strings.primary.codec.impl.OpenOptions;
import shield.values.core.builder.impl.set.Analytics;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.guard.text.codec.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.bridge.plugin.PluginState;
import com.bytedance.sdk.openadsdk.bridge.plugin.adapter.ListenerConverter;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.download.ImageLoader;
import com.bytedance.sdk.openadsdk.core.download.helper.listener.DownloadListener;
import com.bytedance.sdk.openadsdk.core.plugin.PluginFunction;
import com.ss.android.downloadlib.qv_2;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.qv.bz;
import com.ss.android.vf.vf.m.vf_2;
import com.ss.android.vf.vf.s.kk;
import com.ss.android.vf.vf.s.yq;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluginBridge extends PluginFunction {

    /**
     * Volatile so that the double-checked locking in getInstance never hands a thread a reference
     * to a half-built instance.
     */
    private static volatile PluginBridge instance;

    /**
     * Fixed by the first getInstance call and reused for every DownloadHelper call, bind, openUri,
     * startAction, tryOpen and handleDownloadIntent; contexts passed to later getInstance calls
     * are ignored.
     */
    private final Context context;

    /**
     * Stays null until ensureFunction finds the download plugin ready, then caches the plugin's
     * function so the host-function handshake in ensureFunction runs only on the first successful
     * call.
     */
    private Function<SparseArray<Object>, Object> ipcFunction;

    /**
     * Builders keyed by entry id; pluginInfos holds what each builder built. Case 23,
     * buildNativeInfo and parseAdInfo write both maps together, and updateRequestInfo rebuilds
     * from the builder kept here.
     */
    private Map<Integer, com.ss.android.s.vf.vf.m.vf> requestInfos = new ConcurrentHashMap<>();

    /**
     * Read by every plugin-info getter and setter below; a missing key makes them return their
     * default instead of failing.
     */
    private Map<Integer, com.ss.android.s.vf.vf.m> pluginInfos = new ConcurrentHashMap<>();

    /**
     * Builders from buildMaterialInfo and createSettings; the objects they build go into
     * settingsInfos, which the session getters and setters read.
     */
    private Map<Integer, com.ss.android.s.vf.vf.vf.vf_2> sessionInfos = new ConcurrentHashMap<>();

    private Map<Integer, com.ss.android.s.vf.vf.vf> settingsInfos = new ConcurrentHashMap<>();

    /**
     * Builders from parseSettingInfo and parseEventInfo; their built objects go into nativeInfos,
     * which the native getters and setters read.
     */
    private Map<Integer, com.ss.android.s.vf.vf.s.vf> eventInfos = new ConcurrentHashMap<>();

    private Map<Integer, com.ss.android.s.vf.vf.s> nativeInfos = new ConcurrentHashMap<>();

    /**
     * Like the other as* helpers, this uses instanceof, so a missing value or a value of another
     * type yields null instead of a ClassCastException, and dispatch can pass raw map values
     * straight in.
     */
    private com.ss.android.vf.vf.m.m asPluginInfo(Object obj) {
        return obj instanceof com.ss.android.vf.vf.m.m ? (com.ss.android.vf.vf.m.m) obj : null;
    }

    private vf_2 asAdInfo(Object obj) {
        return obj instanceof vf_2 ? (vf_2) obj : null;
    }

    private com.ss.android.vf.vf.m.qv asMetaInfo(Object obj) {
        return obj instanceof com.ss.android.vf.vf.m.qv ? (com.ss.android.vf.vf.m.qv) obj : null;
    }

    /**
     * Only a java.util.function.Function is wrapped in a ListenerConverter; anything else,
     * including null, gives null to the dialog call in case 0.
     */
    private ListenerConverter wrapFunction(Object o) {
        if (o instanceof Function) {
            return new ListenerConverter(o);
        }
        return null;
    }

    private yq asCallback(Object o) {
        return o instanceof yq ? (yq) o : null;
    }

    private com.ss.android.vf.vf.s.ei asEventHandler(Object o) {
        return o instanceof com.ss.android.vf.vf.s.ei ? (com.ss.android.vf.vf.s.ei) o : null;
    }

    private com.ss.android.vf.vf.m.s asNativeInfo(Object o) {
        return o instanceof com.ss.android.vf.vf.m.s ? (com.ss.android.vf.vf.m.s) o : null;
    }

    private kk asListener(Object o) {
        return o instanceof kk ? (kk) o : null;
    }

    private Activity getActivity(Object o) {
        return o instanceof Activity ? (Activity) o : null;
    }

    /**
     * Reads an Integer static field of qv_2 by reflection. If the first field is found and holds
     * an Integer, the answer is true. If its lookup or read throws, a second field is tried and
     * its value checked against two ranges. If the first field exists but holds something else,
     * the method returns false without trying the second.
     */
    private static boolean isVersionSupported() {
        try {
            Field declaredField = qv_2.class.getDeclaredField(OpenOptions.decode(new byte[]{}, 170));
            declaredField.setAccessible(true);
            if (declaredField.get(null) instanceof Integer) {
                return true;
            }
        } catch (Exception e) {
            // fall back to the second field and check its version range
            try {
                // Only reached when the first reflective lookup threw, so at most one of the two
                // fields decides the result.
                Field declaredField = qv_2.class.getDeclaredField(OpenOptions.decode(new byte[]{}, 125));
                declaredField.setAccessible(true);
                Object ret = declaredField.get(null);
                if (ret instanceof Integer) {
                    int ver = (Integer) ret;
                    // Worked values: 107000926 and 4061200 pass, while 107000925, 4061201 and
                    // 3000000 fail, because the lower range excludes 3000000 and includes 4061200.
                    return ver > 107000925 || (ver <= 4061200 && ver > 3000000);
                }
            } catch (Exception e1) {
                // Ignore
            }
        }
        // Any exception from the second lookup, or a non-Integer value, ends here as false.
        return false;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private PluginBridge(Context context) {
        this.context = context;
    }

    /**
     * Fills the session pair for entry i from a map. An empty or null map leaves any existing
     * entry untouched.
     */
    private void buildMaterialInfo(int i, Map<String, Object> map) {
        if (map == null || map.size() <= 0) {
            return;
        }
        // Every key read below must be present with the exact boxed type: unboxing a missing
        // Integer or Boolean throws NullPointerException, and a wrong type throws
        // ClassCastException. Either one aborts the call before anything is stored.
        int downloadType = (int)map.get(OpenOptions.decode(new byte[]{}, 224));
        int landingType = (int)map.get(StringDecoder.decode(new byte[]{}, 36));
        boolean deepLink = (boolean)map.get(StringDecoder.decode(new byte[]{}, 217));
        boolean playable = (boolean)map.get(OpenOptions.decode(new byte[]{}, 138));
        map.get(OpenOptions.decode(new byte[]{}, 23));
        boolean valid = (boolean)map.get(StringDecoder.decode(new byte[]{}, 108));
        int downloadWay = (int)map.get(StringDecoder.decode(new byte[]{}, 241));
        JSONObject deeplinkFlag = (JSONObject)map.get(OpenOptions.decode(new byte[]{}, 229));
        Object skLink = map.get(OpenOptions.decode(new byte[]{}, 6));
        boolean spare = (boolean)map.get(OpenOptions.decode(new byte[]{}, 0));
        boolean deepLinkCallbackOpen = (boolean)map.get(OpenOptions.decode(new byte[]{}, 36));
        boolean dialogDownload = (boolean)map.get(StringDecoder.decode(new byte[]{}, 78));
        boolean noInstall = (boolean)map.get(OpenOptions.decode(new byte[]{}, 164));
        boolean coolDown = (boolean)map.get(StringDecoder.decode(new byte[]{}, 236));
        boolean landingUrl = (boolean)map.get(OpenOptions.decode(new byte[]{}, 236));
        // The builder is assembled fully before either map is written, so a failing cast above
        // never leaves a half-filled pair behind.
        com.ss.android.s.vf.vf.vf.vf_2 sessionSettings = new com.ss.android.s.vf.vf.vf.vf_2().vf(downloadType)
                        .s(landingType)
                        .vf(deepLink)
                        .s(playable)
                        .qv(valid)
                        .m(downloadWay)
                        .vf(deeplinkFlag)
                        .vf(skLink)
                        .cy(spare)
                        .x(deepLinkCallbackOpen)
                        .uv(dialogDownload)
                        .ei(noInstall)
                        .v(coolDown)
                        .b(landingUrl);
        // Both the builder and its build result are kept under the same id, and removeEntries
        // drops them together.
        sessionInfos.put(i, sessionSettings);
        com.ss.android.s.vf.vf.vf sessionConfig = sessionSettings.vf();
        settingsInfos.put(i, sessionConfig);
    }

    /**
     * The bundle is not read; initialization only needs the stored context.
     */
    public void initPlugin(Bundle bundle) {
        // The download layer is initialized before the plugin function is fetched. If the plugin
        // is not ready yet, ensureFunction returns null here and is retried lazily by the next
        // outbound call.
        DownloadHelper.initDownload(this.context);
        ensureFunction();
    }

    /**
     * Entry point for numbered calls; applyFunction forwards here for every id except its reserved
     * one.
     */
    public <T> T call(int method, PluginValueSet v, Class<T> cls) {
        // Call 20 reads v before the null check below, so v must not be null for this id. Its
        // result is always null.
        if (method == 20) {
            Bundle bundle = v.objectValue(0, Bundle.class);
            initPlugin(bundle);
            return null;
        }
        Map<String, Object> paramMap;
        // A null value set, or one with no Map in slot 0, becomes an empty map. dispatch then sees
        // entry id 0, and cases that unbox a required key throw NullPointerException.
        if (v == null || v.objectValue(0, Map.class) == null) {
            paramMap = new HashMap<>();
        } else {
            paramMap = v.objectValue(0, Map.class);
        }
        return dispatch(cls, method, paramMap);
    }

    /**
     * Fills the request pair for entry i through createRequestBuilder. Like the other parsers it
     * returns early on an empty map, and it throws on a missing or mistyped primitive key.
     */
    private void buildNativeInfo(int i, Map<String, Object> map) {
        if (map == null || map.size() <= 0) {
            return;
        }
        long diaId = (long)map.get(OpenOptions.decode(new byte[]{}, 51));
        String fouId = (String)map.get(OpenOptions.decode(new byte[]{}, 4));
        boolean re = (boolean)map.get(StringDecoder.decode(new byte[]{}, 65));
        boolean adi = (boolean)map.get(OpenOptions.decode(new byte[]{}, 90));
        String tr = (String)map.get(OpenOptions.decode(new byte[]{}, 187));
        JSONObject msg = (JSONObject)map.get(OpenOptions.decode(new byte[]{}, 25));
        JSONObject ext = (JSONObject)map.get(OpenOptions.decode(new byte[]{}, 24));
        String alt = (String)map.get(OpenOptions.decode(new byte[]{}, 48));
        String adG = (String)map.get(StringDecoder.decode(new byte[]{}, 149));
        String tok = (String)map.get(OpenOptions.decode(new byte[]{}, 47));
        String pkName = (String)map.get(StringDecoder.decode(new byte[]{}, 252));
        boolean s = (boolean)map.get(StringDecoder.decode(new byte[]{}, 135));
        String cust = (String)map.get(OpenOptions.decode(new byte[]{}, 141));
        String deepVal = (String)map.get(StringDecoder.decode(new byte[]{}, 160));
        String openPkName = (String)map.get(OpenOptions.decode(new byte[]{}, 238));
        // The fifteen values are passed by position; createRequestBuilder's parameter names do not
        // match the local names here, so the order, not the names, decides which builder setter
        // each value reaches.
        com.ss.android.s.vf.vf.m.vf requestInfo = createRequestBuilder(diaId, fouId, re, adi, tr, msg, ext, alt,
          adG, tok, pkName, s, cust, deepVal, openPkName);
        requestInfos.put(i, requestInfo);
        com.ss.android.s.vf.vf.m pluginInfo = requestInfo.vf();
        pluginInfos.put(i, pluginInfo);
    }

    /**
     * Silently ignored when entry i has no session object, as with every setter in this class.
     */
    private void setSettingValue(int i, int i1) {
        vf_2 sessionConfig = getSettingsInfo(i);
        if (sessionConfig == null) {
            return;
        }
        sessionConfig.vf(i1);
    }

    public void touchName(int stageName, String name) {
        if (getNativeInfo(stageName) == null) {
        }
    }

    /**
     * Answers 0 when no session object exists for entry i.
     */
    private int getSdkStatus(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return 0;
        }
        return sessionInfo.s();
    }

    /**
     * Builds the native pair for entry i from a map of strings, two flags and an optional JSON
     * object. Case 56 (parseEventInfo) writes the same two maps, so whichever of calls 29 and 56
     * runs last wins.
     */
    private void parseSettingInfo(int i, Map<String, Object> map) {
        if (map == null || map.size() <= 0) {
            return;
        }
        String title = (String)map.get(OpenOptions.decode(new byte[]{}, 104));
        String desc = (String)map.get(StringDecoder.decode(new byte[]{}, 52));
        String iconUrl = (String)map.get(OpenOptions.decode(new byte[]{}, 136));
        String imgUrl = (String)map.get(StringDecoder.decode(new byte[]{}, 114));
        String videoUrl = (String)map.get(OpenOptions.decode(new byte[]{}, 96));
        String btn = (String)map.get(OpenOptions.decode(new byte[]{}, 177));
        String extra = (String)map.get(OpenOptions.decode(new byte[]{}, 147));
        boolean vif = (boolean)map.get(OpenOptions.decode(new byte[]{}, 80));
        boolean vi = (boolean)map.get(StringDecoder.decode(new byte[]{}, 208));
        JSONObject jso = (JSONObject)map.get(OpenOptions.decode(new byte[]{}, 29));
        com.ss.android.s.vf.vf.s.vf inf = new com.ss.android.s.vf.vf.s.vf()
                .vf(title)
                .s(desc)
                .qv(iconUrl)
                .x(imgUrl)
                .cy(videoUrl)
                .v(btn)
                .uv(extra)
                .vf(vif)
                .m(vi);
        // The builder is put in the map before the optional JSON is attached. It is the same
        // object, so the stored builder still receives the JSON.
        eventInfos.put(i, inf);
        if (jso != null) {
            inf.vf((Object) jso);
        }
        // Only the built object is read by the getters; it is built after the JSON step, so that
        // value is included.
        com.ss.android.s.vf.vf.s nativeInfo = inf.vf();
        nativeInfos.put(i, nativeInfo);
    }

    /**
     * Reports the SDK version in slot 0 and the DownloadHelper initialized flag in slot 1, plus an
     * int 3 under key 10000. applyFunction returns it as a sparse array for its reserved id.
     */
    public PluginValueSet getValueSet() {
        Analytics analytics = Analytics.create();
        analytics.values.put(0, SdkConstants.sdkVersion);
        analytics.values.put(1, DownloadHelper.initialized);
        analytics.putInt(10000, 3);
        return analytics.build();
    }

    /**
     * With a stored entry, the entry answers directly. Without one, the fallback check runs on
     * getDownloadInfo and getFileName, which for a missing entry yield null and an empty string.
     */
    public boolean isAvailable(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return com.ss.android.vf.vf.x.s.vf(
                    com.ss.android.socialbase.downloader.p.vf.vf(getDownloadInfo(i)), getFileName(i));
        }
        return pluginInfo.hs();
    }

    /**
     * Missing entries give an empty string. A null from the entry passes through here, but
     * dispatch's String.valueOf turns it into the text null.
     */
    public String getLabel(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.d();
    }

    public String getIconUrl(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.yq();
    }

    /**
     * The reserved negative id short-circuits to the value set; every other id, including 20, goes
     * through call.
     */
    @Override
    public <T> T applyFunction(int i, PluginValueSet v, Class<T> cls) {
        // The unchecked cast returns the sparse array whatever class the caller asked for.
        if (i == -99999986) {
            return (T) getValueSet().sparseArray();
        }
        return call(i, v, cls);
    }

    /**
     * Returns null, not a default object, when entry i has no session object.
     */
    public Object getInfoObject(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return null;
        }
        return sessionInfo.fc();
    }

    /**
     * Plain lookups: ConcurrentHashMap.get returns null for an absent key, which is what each
     * caller tests for. The int id is autoboxed.
     */
    private com.ss.android.s.vf.vf.vf getSettingsInfo(int i) {
        return settingsInfos.get(i);
    }

    private com.ss.android.s.vf.vf.s getNativeInfo(int i) {
        return nativeInfos.get(i);
    }

    private com.ss.android.s.vf.vf.m.vf getRequestInfo(int i) {
        return requestInfos.get(i);
    }

    private com.ss.android.s.vf.vf.m getPluginInfo(int i) {
        return pluginInfos.get(i);
    }

    /**
     * Missing native entries give an empty string; dispatch's String.valueOf keeps that unchanged.
     */
    public String getNativeHint(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.m();
    }

    public String getNativeDesc(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.x();
    }

    /**
     * Zero for a missing entry, so callers cannot tell an unknown entry from a zero value.
     */
    public long getContentLength(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return 0;
        }
        return pluginInfo.qv();
    }

    /**
     * Defaults to true when no entry exists, unlike most boolean getters here, which default to
     * false.
     */
    public boolean isDownloadFinished(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return true;
        }
        return pluginInfo.n();
    }

    public String getNativeVideoUrl(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.cy();
    }

    // Routes a plugin call by its id; the entry id is read from the argument map.
    @SuppressWarnings("unchecked")
    public <T> T dispatch(Class<T> cls, int i, Map<String, Object> map) {
        // Entry id defaults to 0 when the key is absent or not an Integer. For example, a Long 5
        // under that key still gives entry 0.
        int i2 = 0;
        Object objVal = map.get(OpenOptions.decode(new byte[]{}, 160));
        if (objVal instanceof Integer) {
            i2 = (Integer) objVal;
        }
        // Looked up once before the switch. Cases 4, 5, 6, 8, 12, 13, 14, 16, 17 and 19 prefer
        // this stored entry and fall back to values carried in the map only when it is null.
        com.ss.android.vf.vf.m.m modelInfo = getPluginInfo(i2);
        switch (i) {
            // Returns Boolean false-or-true from the dialog call; a non-Activity value arrives as
            // a null Activity.
            case 0:
                return (T) Boolean.valueOf(
                        DownloadHelper.showAdDialog(getActivity(map.get(OpenOptions.decode(new byte[]{}, 59))),
                                wrapFunction(map.get(OpenOptions.decode(new byte[]{}, 67)))));
            case 1:
                return (T) DownloadHelper.getConfig();
            case 2:
                // The third map value is parsed as JSON; a JSONException turns into a false result
                // instead of propagating.
                try {
                    return (T) Boolean.valueOf(DownloadHelper.notifyListeners((String) map.get(StringDecoder.decode(new byte[]{}, 182)),
                            (String) map.get(StringDecoder.decode(new byte[]{}, 67)),
                            new JSONObject((String) map.get(OpenOptions.decode(new byte[]{}, 57))),
                            new HashMap<>()));
                } catch (JSONException e) {
                    return (T) Boolean.FALSE;
                }
            case 3:
                // A null value unboxes only if removeListener takes Integer; the cast itself
                // passes null through.
                DownloadHelper.removeListener((Integer) map.get(StringDecoder.decode(new byte[]{}, 10)));
                return null;
            // The URL comes from the stored entry when one exists, otherwise from the map. After
            // unbinding, every map entry for the id is dropped, so later getters for it return
            // defaults.
            case 4: {
                String urlPrefix;
                if (modelInfo == null) {
                    urlPrefix = (String) map.get(OpenOptions.decode(new byte[]{}, 54));
                } else {
                    urlPrefix = modelInfo.vf();
                }
                // unbind runs before removeEntries so that it can still see the same id while the
                // stored state exists.
                DownloadHelper.getDownloadManager().unbind(urlPrefix, i2);
                removeEntries(i2);
                return null;
            }
            // Binds using the stored entry when present. The metadata object always comes from the
            // map and may be null if the value has another type.
            case 5: {
                com.ss.android.vf.vf.m.m pluginInfo;
                if (modelInfo == null) {
                    pluginInfo = asPluginInfo(map.get(OpenOptions.decode(new byte[]{}, 212)));
                } else {
                    pluginInfo = modelInfo;
                }
                com.ss.android.vf.vf.m.qv metaInfo = asMetaInfo(map.get(OpenOptions.decode(new byte[]{}, 94)));
                DownloadHelper.getDownloadManager().bind(context, i2, metaInfo, pluginInfo);
                return null;
            }
            // Returns a Boolean computed from the entry's URL or, without an entry, from the map's
            // URL.
            case 6: {
                String urlPrefix;
                if (modelInfo == null) {
                    urlPrefix = (String) map.get(StringDecoder.decode(new byte[]{}, 136));
                } else {
                    urlPrefix = modelInfo.vf();
                }
                return (T) Boolean.valueOf(DownloadHelper.isDownloading(context, urlPrefix));
            }
            case 7:
                DownloadHelper.refreshDownloadPath();
                return null;
            // The boolean flag is required: a missing value throws on unboxing, while a missing
            // dir string is passed on as null.
            case 8: {
                String dir;
                if (modelInfo == null) {
                    dir = (String) map.get(OpenOptions.decode(new byte[]{}, 162));
                } else {
                    dir = modelInfo.vf();
                }
                boolean flag = (boolean) map.get(OpenOptions.decode(new byte[]{}, 57));
                DownloadHelper.getDownloadManager().setEnabled(dir, flag);
                return null;
            }
            // Both casts are unchecked against the map; a value of another type throws
            // ClassCastException here.
            case 9:
                DownloadHelper.addListener((Integer) map.get(StringDecoder.decode(new byte[]{}, 122)),
                        (DownloadListener) map.get(OpenOptions.decode(new byte[]{}, 12)));
                return null;
            case 10:
                DownloadHelper.handleDownloadComplete((String) map.get(StringDecoder.decode(new byte[]{}, 118)));
                return null;
            // Each argument prefers stored state for the entry and falls back to map values. The
            // kk listener is passed only when isPluginAvailable accepts it; otherwise the shorter
            // openUri overload is used.
            case 12: {
                Uri gz = (Uri) map.get(StringDecoder.decode(new byte[]{}, 3));
                com.ss.android.vf.vf.m.m pluginInfo;
                if (modelInfo == null) {
                    pluginInfo = asPluginInfo(map.get(StringDecoder.decode(new byte[]{}, 159)));
                } else {
                    pluginInfo = modelInfo;
                }
                com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i2);
                if (nativeInfo == null) {
                    nativeInfo = asNativeInfo(map.get(StringDecoder.decode(new byte[]{}, 178)));
                }
                vf_2 sessionInfo = getSettingsInfo(i2);
                if (sessionInfo == null) {
                    sessionInfo = asAdInfo(map.get(OpenOptions.decode(new byte[]{}, 230)));
                }
                kk listener = asListener(map.get(OpenOptions.decode(new byte[]{}, 220)));
                // isPluginAvailable rejects a null listener first, so a missing listener always
                // selects the second branch.
                if (isPluginAvailable(listener)) {
                    return (T) Boolean.valueOf(DownloadHelper.openUri(context, gz, pluginInfo,
                            nativeInfo, sessionInfo, listener));
                } else {
                    return (T) Boolean.valueOf(DownloadHelper.openUri(context, gz, pluginInfo,
                            nativeInfo, sessionInfo));
                }
            }
            // Same fallback pattern as case 12, plus a required boolean, a state string and a
            // metadata object from the map. The entry id is passed through so the action can refer
            // to this entry.
            case 13: {
                boolean canCheck = (boolean) map.get(OpenOptions.decode(new byte[]{}, 30));
                String st = (String) map.get(StringDecoder.decode(new byte[]{}, 113));
                com.ss.android.vf.vf.m.m pluginInfo;
                if (modelInfo == null) {
                    pluginInfo = asPluginInfo(map.get(OpenOptions.decode(new byte[]{}, 198)));
                } else {
                    pluginInfo = modelInfo;
                }
                com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i2);
                if (nativeInfo == null) {
                    nativeInfo = asNativeInfo(map.get(OpenOptions.decode(new byte[]{}, 237)));
                }
                vf_2 sessionInfo = getSettingsInfo(i2);
                if (sessionInfo == null) {
                    sessionInfo = asAdInfo(map.get(StringDecoder.decode(new byte[]{}, 101)));
                }
                com.ss.android.vf.vf.m.qv metaInfo = asMetaInfo(map.get(OpenOptions.decode(new byte[]{}, 252)));
                kk listener = asListener(map.get(OpenOptions.decode(new byte[]{}, 178)));
                // Chooses between the two startAction overloads exactly as case 12 chooses between
                // the openUri overloads.
                if (isPluginAvailable(listener)) {
                    DownloadHelper.getDownloadManager().cy().startAction(context, st, canCheck, pluginInfo,
                            nativeInfo, sessionInfo, metaInfo, i2, listener);
                } else {
                    DownloadHelper.getDownloadManager().cy().startAction(context, st, canCheck, pluginInfo,
                            nativeInfo, sessionInfo, metaInfo, i2);
                }
                return null;
            }
            // Both the id and the text come from the entry when it exists. The fourth argument is
            // always null, and the Boolean result is returned.
            case 14: {
                long diaId;
                if (modelInfo == null) {
                    diaId = (long) map.get(StringDecoder.decode(new byte[]{}, 105));
                } else {
                    diaId = modelInfo.qv();
                }
                String alt;
                if (modelInfo == null) {
                    alt = (String) map.get(OpenOptions.decode(new byte[]{}, 6));
                } else {
                    alt = modelInfo.yq();
                }
                return (T) Boolean.valueOf(DownloadHelper.getDownloadManager().cy().tryOpen(context, diaId, alt, null, i2));
            }
            // Independent of any entry: only the Uri from the map is checked.
            case 15:
                return (T) Boolean.valueOf(DownloadHelper.isDownloadUri((Uri) map.get(OpenOptions.decode(new byte[]{}, 221))));
            // URL and id come from the entry when one exists; the int value is always required
            // from the map. Native and session objects prefer stored state.
            case 16: {
                String diaUrl;
                if (modelInfo == null) {
                    diaUrl = (String) map.get(StringDecoder.decode(new byte[]{}, 139));
                } else {
                    diaUrl = modelInfo.vf();
                }
                long diaId;
                if (modelInfo == null) {
                    diaId = (long) map.get(StringDecoder.decode(new byte[]{}, 116));
                } else {
                    diaId = modelInfo.qv();
                }
                int func = (int) map.get(OpenOptions.decode(new byte[]{}, 53));
                com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i2);
                if (nativeInfo == null) {
                    nativeInfo = asNativeInfo(map.get(StringDecoder.decode(new byte[]{}, 235)));
                }
                vf_2 sessionInfo = getSettingsInfo(i2);
                if (sessionInfo == null) {
                    sessionInfo = asAdInfo(map.get(StringDecoder.decode(new byte[]{}, 201)));
                }
                DownloadHelper.getDownloadManager().startDownload(diaUrl, diaId, func, nativeInfo, sessionInfo);
                return null;
            }
            // Unlike case 16, the long id is always read from the map, even when an entry exists,
            // so the key must be present as a Long.
            case 17: {
                String diaUrl;
                if (modelInfo == null) {
                    diaUrl = (String) map.get(OpenOptions.decode(new byte[]{}, 85));
                } else {
                    diaUrl = modelInfo.vf();
                }
                long diaId = ((long) map.get(OpenOptions.decode(new byte[]{}, 155)));
                int func = (int) map.get(OpenOptions.decode(new byte[]{}, 238));
                com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i2);
                if (nativeInfo == null) {
                    nativeInfo = asNativeInfo(map.get(StringDecoder.decode(new byte[]{}, 95)));
                }
                vf_2 sessionInfo = getSettingsInfo(i2);
                if (sessionInfo == null) {
                    sessionInfo = asAdInfo(map.get(OpenOptions.decode(new byte[]{}, 83)));
                }
                // The kk listener here is passed whether or not isPluginAvailable would accept it,
                // unlike cases 12 and 13.
                yq callback = asCallback(map.get(OpenOptions.decode(new byte[]{}, 146)));
                kk listener = asListener(map.get(OpenOptions.decode(new byte[]{}, 37)));
                DownloadHelper.getDownloadManager().startDownload(diaUrl, diaId, func, nativeInfo, sessionInfo, callback, listener);
                return null;
            }
            // The cancel result is captured first, then all state for the id is dropped, and the
            // captured Boolean is returned.
            case 18: {
                long diaId;
                if (modelInfo == null) {
                    diaId = ((long) map.get(StringDecoder.decode(new byte[]{}, 181)));
                } else {
                    diaId = modelInfo.qv();
                }
                // cancel runs while the entry still exists, because removeEntries below erases it.
                Boolean object = DownloadHelper.getDownloadManager().cy().cancel(diaId, i2);
                removeEntries(i2);
                return (T) object;
            }
            // Returns the running state for the entry's id, or for the map's id when no entry is
            // stored.
            case 19: {
                long diaId;
                if (modelInfo == null) {
                    diaId = ((long) map.get(OpenOptions.decode(new byte[]{}, 183)));
                } else {
                    diaId = modelInfo.qv();
                }
                return (T) Boolean.valueOf(DownloadHelper.getDownloadManager().cy().isRunning(diaId));
            }
            // With the flag set, an empty builder and its build replace any stored request pair.
            // Otherwise buildNativeInfo fills the pair from the map, and does nothing for an empty
            // map.
            case 23: {
                boolean vk = (boolean) map.get(StringDecoder.decode(new byte[]{}, 237));
                if (vk) {
                    com.ss.android.s.vf.vf.m.vf requestInfo1 = new com.ss.android.s.vf.vf.m.vf();
                    requestInfos.put(i2, requestInfo1);
                    com.ss.android.s.vf.vf.m pluginInfo = requestInfo1.vf();
                    pluginInfos.put(i2, pluginInfo);
                } else {
                    buildNativeInfo(i2, map);
                }
                return null;
            }
            // Rebuilds only the plugin info of an existing request builder; with no builder
            // stored, updateRequestInfo returns and the call has no effect.
            case 24: {
                String alt = (String) map.get(OpenOptions.decode(new byte[]{}, 213));
                String appName = (String) map.get(StringDecoder.decode(new byte[]{}, 95));
                String setId = (String) map.get(StringDecoder.decode(new byte[]{}, 89));
                updateRequestInfo(i2, alt, appName, setId);
                return null;
            }
            // All five values are required primitives. The last two only affect the settings when
            // the first flag is true, as createSettings shows.
            case 25: {
                int enableDownloadType = (int) map.get(OpenOptions.decode(new byte[]{}, 19));
                int downloadType = (int) map.get(OpenOptions.decode(new byte[]{}, 39));
                boolean useAdWeb = (boolean) map.get(OpenOptions.decode(new byte[]{}, 91));
                boolean settingAdx = (boolean) map.get(StringDecoder.decode(new byte[]{}, 37));
                boolean dlHs = (boolean) map.get(OpenOptions.decode(new byte[]{}, 187));
                createSettings(i2, enableDownloadType, downloadType, useAdWeb, settingAdx, dlHs);
                return null;
            }
            // Routes to setSettingValue, which ignores ids with no session object.
            case 26: {
                int vi = (int) map.get(OpenOptions.decode(new byte[]{}, 97));
                setSettingValue(i2, vi);
                return null;
            }
            case 27:
                return (T) Integer.valueOf(getSdkStatus(i2));
            // Uses the three-argument setCallback, which swallows any Throwable from the session
            // object.
            case 28: {
                boolean noCallback = (boolean) map.get(OpenOptions.decode(new byte[]{}, 200));
                com.ss.android.vf.vf.s.ei callback = asEventHandler(map.get(OpenOptions.decode(new byte[]{}, 185)));
                setCallback(i2, noCallback, callback);
                return null;
            }
            case 29:
                parseSettingInfo(i2, map);
                return null;
            // Ignored when entry i has no native object.
            case 30: {
                int val = (int) map.get(StringDecoder.decode(new byte[]{}, 68));
                setNativeCode(i2, val);
                return null;
            }
            case 31: {
                boolean flag = (boolean) map.get(StringDecoder.decode(new byte[]{}, 119));
                setEnabledFlag(i2, flag);
                return null;
            }
            case 32:
                buildMaterialInfo(i2, map);
                return null;
            // Calls 33 to 42 read the session object for the entry and return the defaults each
            // getter defines (0, false, 1 or null) when none exists.
            case 33:
                return (T) Integer.valueOf(getSettingCode(i2));
            case 34:
                return (T) Boolean.valueOf(isLoaded(i2));
            case 35:
                return (T) Boolean.valueOf(isRemote(i2));
            case 36:
                return (T) getExtraData(i2);
            case 37:
                return (T) Boolean.valueOf(isPaused(i2));
            case 38:
                return (T) Integer.valueOf(getCount(i2));
            case 39:
                return (T) Boolean.valueOf(isExpired(i2));
            case 40:
                return (T) Integer.valueOf(getStage(i2));
            case 41:
                return (T) getAdJson(i2);
            case 42:
                return (T) getInfoObject(i2);
            // Calls 44 to 56 alternate between reads and writes on the session object; writes are
            // dropped when no session exists.
            case 44: {
                int visibleTime = (int) map.get(OpenOptions.decode(new byte[]{}, 31));
                setSettingInt(i2, visibleTime);
                return null;
            }
            case 45:
                return (T) Boolean.valueOf(isSilent(i2));
            case 46: {
                boolean autoControl = (boolean) map.get(OpenOptions.decode(new byte[]{}, 31));
                setSettingFlag(i2, autoControl);
                return null;
            }
            case 47:
                return (T) Boolean.valueOf(isReady(i2));
            case 48:
                return (T) Boolean.valueOf(isPrepared(i2));
            case 49: {
                boolean enable = (boolean) map.get(StringDecoder.decode(new byte[]{}, 58));
                setCached(i2, enable);
                return null;
            }
            case 50: {
                boolean remote = (boolean) map.get(OpenOptions.decode(new byte[]{}, 153));
                setRemoteFlag(i2, remote);
                return null;
            }
            case 51:
                return (T) Boolean.valueOf(isDisplayed(i2));
            case 52:
                return (T) Boolean.valueOf(isFinished(i2));
            case 53: {
                Object action = map.get(StringDecoder.decode(new byte[]{}, 28));
                setSettingObject(i2, action);
                return null;
            }
            case 54: {
                JSONObject json = (JSONObject) map.get(StringDecoder.decode(new byte[]{}, 36));
                setSettingJson(i2, json);
                return null;
            }
            case 55:
                return (T) Boolean.valueOf(isCompleted(i2));
            case 56: {
                parseEventInfo(i2, map);
                return null;
            }
            // Calls 57 to 65 return native strings through String.valueOf, so a null from the
            // stored object arrives as the text null, while a missing entry gives the empty
            // string.
            case 57:
                return (T) String.valueOf(getNativeAuthor(i2));
            case 58:
                return (T) String.valueOf(getNativeLabel(i2));
            case 59:
                return (T) String.valueOf(getNativeHint(i2));
            case 60:
                return (T) String.valueOf(getNativeCoverUrl(i2));
            case 61:
                return (T) String.valueOf(getNativeVideoUrl(i2));
            case 62:
                return (T) String.valueOf(getNativeDesc(i2));
            case 63:
                return (T) String.valueOf(getNativeSource(i2));
            case 64:
                return (T) String.valueOf(getNativeStyle(i2));
            case 65:
                return (T) String.valueOf(getNativeImage(i2));
            // Calls 66 to 71 return native values without String.valueOf, so missing entries give
            // null, 0 or the per-getter boolean default.
            case 66:
                return (T) getExtra(i2);
            case 67:
                return (T) Integer.valueOf(getNativeType(i2));
            case 68:
                return (T) Boolean.valueOf(isNativeVisible(i2));
            case 69:
                return (T) Boolean.valueOf(isEnabled(i2));
            case 70:
                return (T) getNativeExtra(i2);
            case 71:
                return (T) getNativeJson(i2);
            // Calls 72 to 78 write into the native object; each setter returns without effect when
            // no native entry exists.
            case 72: {
                Object onj = map.get(StringDecoder.decode(new byte[]{}, 71));
                setNativeData(i2, onj);
                return null;
            }
            case 73: {
                String text = (String) map.get(StringDecoder.decode(new byte[]{}, 202));
                setNativeText(i2, text);
                return null;
            }
            case 74: {
                JSONObject json = (JSONObject) map.get(StringDecoder.decode(new byte[]{}, 66));
                setNativeJson(i2, json);
                return null;
            }
            case 75: {
                JSONObject jso = (JSONObject) map.get(StringDecoder.decode(new byte[]{}, 186));
                setNativeExtra(i2, jso);
                return null;
            }
            case 76: {
                String label = (String) map.get(OpenOptions.decode(new byte[]{}, 44));
                setNativeLabel(i2, label);
                return null;
            }
            case 78: {
                String title = (String) map.get(StringDecoder.decode(new byte[]{}, 121));
                setNativeDesc(i2, title);
                return null;
            }
            case 79: {
                String host = (String) map.get(StringDecoder.decode(new byte[]{}, 127));
                touchName(i2, host);
                return null;
            }
            // Builds the request pair for the entry from the ad map; see parseAdInfo for the keys
            // that must be present.
            case 80:
                parseAdInfo(i2, map);
                return null;
            // Calls 81 to 122 read the stored plugin info. Missing entries give 0, an empty
            // string, null or the getter's own boolean default, and String.valueOf again maps null
            // to the text null.
            case 81:
                return (T) Long.valueOf(getContentLength(i2));
            case 82:
                return (T) String.valueOf(getMessage(i2));
            case 83:
                return (T) Long.valueOf(getLength(i2));
            case 84:
                return (T) Long.valueOf(getDownloadTime(i2));
            case 85:
                return (T) String.valueOf(getAppName(i2));
            case 86:
                return (T) getTags(i2);
            case 87:
                return (T) String.valueOf(getPublisher(i2));
            case 88:
                return (T) String.valueOf(getPlayUrl(i2));
            case 89:
                return (T) String.valueOf(getFileName(i2));
            case 90:
                return (T) getHeaders(i2);
            case 91:
                return (T) Boolean.valueOf(isCleared(i2));
            case 92:
                return (T) Boolean.valueOf(isDownloadFinished(i2));
            case 93:
                return (T) Boolean.valueOf(isInstant(i2));
            case 94:
                return (T) Boolean.valueOf(isAllowed(i2));
            case 95:
                return (T) Boolean.valueOf(isReadyToShow(i2));
            case 96:
                return (T) String.valueOf(getLabel(i2));
            case 97:
                return (T) String.valueOf(getPackageName(i2));
            // Calls 98, 100 and 101 act on the stored plugin info and do nothing for an unknown
            // id.
            case 98:
                clearCache(i2);
                return null;
            case 99:
                return (T) getDownloadInfo(i2);
            case 100:
                finishTask(i2);
                return null;
            case 101:
                markAsRead(i2);
                return null;
            case 102:
                return (T) Boolean.valueOf(isValid(i2));
            case 103:
                return (T) Integer.valueOf(getPosition(i2));
            case 104:
                return (T) String.valueOf(getSourceName(i2));
            case 105:
                return (T) Boolean.valueOf(isCacheOnly(i2));
            case 106:
                return (T) String.valueOf(getIconUrl(i2));
            case 107:
                return (T) String.valueOf(getUrlPrefix(i2));
            case 108:
                return (T) String.valueOf(getDeepLink(i2));
            case 109:
                return (T) getTrackInfo(i2);
            case 110:
                return (T) getImageList(i2);
            case 111:
                return (T) getExtraJson(i2);
            case 112:
                return (T) Integer.valueOf(getPriority(i2));
            case 113:
                return (T) getDeviceInfo(i2);
            case 114:
                return (T) Boolean.valueOf(isHidden(i2));
            case 115:
                return (T) Boolean.valueOf(isAvailable(i2));
            case 116:
                return (T) Integer.valueOf(getDownloadStatus(i2));
            case 117:
                return (T) Integer.valueOf(getStatus(i2));
            case 118:
                return (T) String.valueOf(getTrackUrl(i2));
            case 119:
                return (T) String.valueOf(getAdSlot(i2));
            case 120:
                return (T) Boolean.valueOf(isSkipped(i2));
            case 121:
                return (T) Boolean.valueOf(isDialogShowing(i2));
            case 122:
                return (T) Boolean.valueOf(isBlocked(i2));
            // Calls 123 to 153 write one value into the stored plugin info. Every primitive value
            // must be present in the map, and the with* results are discarded here.
            case 123: {
                String host = (String) map.get(OpenOptions.decode(new byte[]{}, 50));
                setHost(i2, host);
                return null;
            }
            case 124: {
                long len = (long) map.get(OpenOptions.decode(new byte[]{}, 234));
                setNativeLong(i2, len);
                return null;
            }
            case 125: {
                boolean useMob = (boolean) map.get(StringDecoder.decode(new byte[]{}, 61));
                setFlag(i2, useMob);
                return null;
            }
            case 127: {
                long timeOut = (long) map.get(StringDecoder.decode(new byte[]{}, 162));
                setTimeout(i2, timeOut);
                return null;
            }
            case 128: {
                String tagName = (String) map.get(OpenOptions.decode(new byte[]{}, 163));
                setTagName(i2, tagName);
                return null;
            }
            case 129: {
                JSONObject json = (JSONObject) map.get(OpenOptions.decode(new byte[]{}, 23));
                setExtraJson(i2, json);
                return null;
            }
            case 130: {
                String tag = (String) map.get(StringDecoder.decode(new byte[]{}, 11));
                setTag(i2, tag);
                return null;
            }
            case 131: {
                String key = (String) map.get(OpenOptions.decode(new byte[]{}, 4));
                setKey(i2, key);
                return null;
            }
            case 132: {
                long delayMill = (long) map.get(OpenOptions.decode(new byte[]{}, 14));
                withDelay(i2, delayMill);
                return null;
            }
            case 133: {
                boolean dwap = (boolean) map.get(OpenOptions.decode(new byte[]{}, 57));
                withFlagD(i2, dwap);
                return null;
            }
            case 134: {
                int offset = (int) map.get(StringDecoder.decode(new byte[]{}, 214));
                withOffset(i2, offset);
                return null;
            }
            case 135: {
                String icon = (String) map.get(OpenOptions.decode(new byte[]{}, 154));
                setNativeIcon(i2, icon);
                return null;
            }
            case 136: {
                String dKey = (String) map.get(OpenOptions.decode(new byte[]{}, 225));
                bindKey(i2, dKey);
                return null;
            }
            case 137: {
                String dTag = (String) map.get(StringDecoder.decode(new byte[]{}, 209));
                withTag(i2, dTag);
                return null;
            }
            case 139: {
                List<String> tags = (List<String>) map.get(StringDecoder.decode(new byte[]{}, 97));
                setMetaTags(i2, tags);
                return null;
            }
            case 140: {
                String dLabel = (String) map.get(OpenOptions.decode(new byte[]{}, 113));
                withLabel(i2, dLabel);
                return null;
            }
            case 141: {
                List<String> dTagList = (List<String>) map.get(StringDecoder.decode(new byte[]{}, 36));
                withTagList(i2, dTagList);
                return null;
            }
            case 142: {
                String dMime = (String) map.get(StringDecoder.decode(new byte[]{}, 29));
                withMime(i2, dMime);
                return null;
            }
            case 143: {
                String dHeaderJson = (String) map.get(OpenOptions.decode(new byte[]{}, 144));
                withHeader(i2, dHeaderJson);
                return null;
            }
            case 144: {
                Map<String, String> headerMap = (Map<String, String>) map.get(StringDecoder.decode(new byte[]{}, 232));
                setMetaMap(i2, headerMap);
                return null;
            }
            case 145: {
                boolean neco = (boolean) map.get(OpenOptions.decode(new byte[]{}, 188));
                withFlagB(i2, neco);
                return null;
            }
            case 146: {
                String key = (String) map.get(OpenOptions.decode(new byte[]{}, 18));
                removeKey(i2, key);
                return null;
            }
            case 147: {
                String name = (String) map.get(OpenOptions.decode(new byte[]{}, 12));
                withFileName(i2, name);
                return null;
            }
            case 148: {
                boolean oyp = (boolean) map.get(OpenOptions.decode(new byte[]{}, 128));
                withFlagA(i2, oyp);
                return null;
            }
            // The looked-up sub-info is not returned to the caller; this call, like 153, always
            // answers null.
            case 149: {
                int sonId = (int) map.get(StringDecoder.decode(new byte[]{}, 204));
                getSubInfo(i2, sonId);
                return null;
            }
            case 150: {
                String description = (String) map.get(StringDecoder.decode(new byte[]{}, 186));
                withDescription(i2, description);
                return null;
            }
            // Builds a small cy.x value from two map strings and stores it through setMetaFlags.
            case 151: {
                String dTagName = (String) map.get(StringDecoder.decode(new byte[]{}, 52));
                String dCorner = (String) map.get(StringDecoder.decode(new byte[]{}, 35));
                setMetaFlags(i2, new com.ss.android.vf.vf.cy.x.vf().vf(dTagName).s(dCorner).vf());
                return null;
            }
            case 152: {
                boolean enable = (boolean) map.get(StringDecoder.decode(new byte[]{}, 17));
                withFlagC(i2, enable);
                return null;
            }
            case 153: {
                int sonIndex = (int) map.get(StringDecoder.decode(new byte[]{}, 168));
                getSubInfoByIndex(i2, sonIndex);
                return null;
            }
            // Uses the two-argument setCallback, which sets the handler without the boolean and
            // without catching errors.
            case 154: {
                com.ss.android.vf.vf.s.ei pushCallback = asEventHandler(map.get(StringDecoder.decode(new byte[]{}, 216)));
                setCallback(i2, pushCallback);
                return null;
            }
            // Acts only when the value is a Service; anything else, or nothing, is ignored.
            case 157: {
                Object o2 = map.get(OpenOptions.decode(new byte[]{}, 95));
                if (o2 instanceof Service) {
                    com.ss.android.socialbase.downloader.downloader.m.vf((Context) o2);
                }
                return null;
            }
            // Only Intent values are handled. An intent with the one recognized action is
            // processed by handleDownloadIntent in this process; any other intent is redirected to
            // DownloadHandlerService and started as a service.
            case 158: {
                Object o3 = map.get(OpenOptions.decode(new byte[]{}, 241));
                map.get(OpenOptions.decode(new byte[]{}, 173));
                if (o3 instanceof Intent) {
                    Intent intent = (Intent) o3;
                    if (TextUtils.equals(intent.getAction(), OpenOptions.decode(new byte[]{}, 207))) {
                        handleDownloadIntent(intent);
                    } else {
                        // Overwriting the component means the intent's original target is
                        // discarded whatever it was.
                        intent.setComponent(new ComponentName(com.ss.android.socialbase.downloader.downloader.m.zg(),
                                DownloadHandlerService.class));
                        com.ss.android.socialbase.downloader.downloader.m.zg().startService(intent);
                    }
                }
                return null;
            }
            // Delegates to notifyNotification, which needs the plugin function and silently logs
            // and returns without it.
            case 160: {
                notifyNotification(map);
                return null;
            }
            // Installs the listener only when it has the right type, so a wrong value leaves any
            // earlier listener in place.
            case 162: {
                Object o4 = map.get(OpenOptions.decode(new byte[]{}, 77));
                if (o4 instanceof TTAdInteractionListener) {
                    DownloadHelper.setAdInteractionListener(((TTAdInteractionListener) o4));
                }
                return null;
            }
        }
        // Ids with no case, such as 11, 43, 77 or 155, fall through here and return null with no
        // effect.
        return null;
    }

    /**
     * Removes the entry from all six maps. ConcurrentHashMap.remove on an absent key does nothing,
     * so repeated removal is harmless.
     */
    private void removeEntries(int i2) {
        requestInfos.remove(i2);
        pluginInfos.remove(i2);
        sessionInfos.remove(i2);
        settingsInfos.remove(i2);
        eventInfos.remove(i2);
        nativeInfos.remove(i2);
    }

    public String getNativeStyle(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.ei();
    }

    /**
     * Defaults to true when no native object exists, unlike isEnabled, which defaults to false.
     */
    public boolean isNativeVisible(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return true;
        }
        return nativeInfo.n();
    }

    public Object getExtra(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return null;
        }
        return nativeInfo.b();
    }

    public JSONObject getNativeJson(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return null;
        }
        return nativeInfo.d();
    }

    public boolean isSilent(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.n();
    }

    public String getNativeAuthor(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.vf();
    }

    /**
     * Defaults to true for an unknown id, as do isCleared, isCacheOnly, isSkipped and
     * isDownloadFinished.
     */
    public boolean isBlocked(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return true;
        }
        return pluginInfo.nf();
    }

    /**
     * Does nothing for an unknown id; otherwise calls kk on the stored plugin info.
     */
    public void clearCache(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.kk();
    }

    public String getNativeSource(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.x();
    }

    /**
     * Answers 2 rather than 0 when no plugin info exists for the id.
     */
    public int getDownloadStatus(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return 2;
        }
        return pluginInfo.sf();
    }

    public boolean isEnabled(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return false;
        }
        return nativeInfo.p();
    }

    public boolean isCleared(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return true;
        }
        return pluginInfo.fc();
    }

    public long getLength(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return 0;
        }
        return pluginInfo.x();
    }

    public long getDownloadTime(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return 0;
        }
        return pluginInfo.uv();
    }

    public Map<String, String> getHeaders(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.b();
    }

    public boolean isInstant(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return false;
        }
        return pluginInfo.p();
    }

    public boolean isAllowed(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return false;
        }
        return pluginInfo.g();
    }

    public String getNativeImage(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.v();
    }

    public String getPlayUrl(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.ei();
    }

    public JSONObject getExtraJson(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.mp();
    }

    public String getNativeCoverUrl(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.qv();
    }

    public Object getExtraData(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return null;
        }
        return sessionInfo.uv();
    }

    public boolean isDialogShowing(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return false;
        }
        return pluginInfo.yn();
    }

    /**
     * Answers 1 when no plugin info exists, so 1 alone does not prove an entry was set up.
     */
    public int getStatus(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return 1;
        }
        return pluginInfo.ym();
    }

    public String getDeepLink(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.i();
    }

    public int getPosition(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return 0;
        }
        return pluginInfo.be();
    }

    public String getSourceName(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.if__3();
    }

    public boolean isReadyToShow(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return false;
        }
        return pluginInfo.g();
    }

    public List<String> getTags(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.s();
    }

    public boolean isLoaded(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.m();
    }

    /**
     * Writes straight into the built plugin info, not into its builder in requestInfos.
     */
    public void setTagName(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.m(str);
    }

    public String getAppName(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.vf();
    }

    public String getUrlPrefix(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.f();
    }

    public void setFlag(int i, boolean z) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.vf(z);
    }

    public void setExtraJson(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.vf(jSONObject);
    }

    public boolean isCacheOnly(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return true;
        }
        return pluginInfo.ia();
    }

    /**
     * Returns whatever s(i2) yields on the stored plugin info, or null without an entry; dispatch
     * call 149 drops the result.
     */
    public com.ss.android.s.vf.vf.m getSubInfo(int i, int i2) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.s(i2);
    }

    public com.ss.android.s.vf.vf.m getSubInfoByIndex(int i, int i2) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.m(i2);
    }

    /**
     * Writes into the built session object; sessionInfos still holds the earlier builder.
     */
    public void setCached(int i, boolean z) {
        com.ss.android.s.vf.vf.vf sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return;
        }
        sessionInfo.m(z);
    }

    public void setRemoteFlag(int i, boolean z) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return;
        }
        sessionInfo.s(z);
    }

    public void setNativeData(int i, Object obj) {
        com.ss.android.s.vf.vf.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return;
        }
        nativeInfo.vf(obj);
    }

    public String getMessage(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.cy();
    }

    /**
     * Sends one object to the plugin under a single decoded key as call 156 and casts the answer
     * to a map. It returns null when the plugin function is unavailable.
     */
    public Map<String, Object> sendToPlugin(Object obj) {
        Map<String, Object> params = new HashMap<>();
        params.put(OpenOptions.decode(new byte[]{}, 254), obj);
        Function<SparseArray<Object>, Object> function = ensureFunction();
        if (function == null) {
            return null;
        }
        // The answer must be a Map or null; any other return type throws ClassCastException at
        // this cast.
        return (Map<String, Object>) function.apply(ArgsBuilder.create().id(156).type(Map.class).put(0, params).build());
    }

    public void setHost(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.s(str);
    }

    /**
     * Sets the four values on a fresh cy.s object; both request builders attach its result, with
     * the long first.
     */
    private com.ss.android.vf.vf.cy.s buildExtraInfo(long j, String str, String str2, String str3) {
        com.ss.android.vf.vf.cy.s sVar = new com.ss.android.vf.vf.cy.s();
        sVar.vf(j);
        sVar.s(str);
        sVar.m(str2);
        sVar.vf(str3);
        return sVar;
    }

    /**
     * Updates the stored builder in place with three strings and rebuilds it. Only pluginInfos
     * receives the new build, while requestInfos keeps the same, now changed, builder.
     */
    private void updateRequestInfo(int i, String str, String str2, String str3) {
        com.ss.android.s.vf.vf.m.vf requestInfo = getRequestInfo(i);
        if (requestInfo == null) {
            return;
        }
        com.ss.android.s.vf.vf.m build = requestInfo.qv(str).uv(str2).m(str3).vf();
        pluginInfos.put(i, build);
    }

    /**
     * Builds fresh session settings for entry i from the two ints. The first flag decides whether
     * the other two flags are applied at all; for example, (z=false, z2=true, z3=true) applies
     * neither.
     */
    private void createSettings(int i, int i2, int i3, boolean z, boolean z2, boolean z3) {
        // The builder always starts with the fixed flags true and false, whatever the caller
        // passes.
        com.ss.android.s.vf.vf.vf.vf_2 sessionBuilder = new com.ss.android.s.vf.vf.vf.vf_2().vf(i2).s(i3).vf(true).s(false);
        sessionInfos.put(i, sessionBuilder);
        if (z) {
            sessionBuilder.ei(z2);
            sessionBuilder.v(z3);
        }
        // Built after the optional flags, so the stored settings reflect them.
        com.ss.android.s.vf.vf.vf sessionInfo = sessionBuilder.vf();
        settingsInfos.put(i, sessionInfo);
    }

    public void setEnabledFlag(int i, boolean z) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.s(z);
    }

    /**
     * Defaults to 1 for an unknown id, unlike the other int session getters, which default to 0.
     */
    public int getCount(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return 1;
        }
        return sessionInfo.x();
    }

    /**
     * Builds a full request pair for entry i from an ad map. The primitive keys must all be
     * present with exact types, while string and JSON keys may be absent.
     */
    private void parseAdInfo(int i, Map<String, Object> map) {
        if (map == null || map.size() <= 0) {
            return;
        }
        long id = (long)map.get(StringDecoder.decode(new byte[]{}, 127));
        String url = (String)map.get(OpenOptions.decode(new byte[]{}, 13));
        long traceId = (long)map.get(StringDecoder.decode(new byte[]{}, 48));
        boolean v3 = (boolean)map.get(StringDecoder.decode(new byte[]{}, 172));
        int width = (int)map.get(StringDecoder.decode(new byte[]{}, 169));
        List<String> headers = (List)map.get(OpenOptions.decode(new byte[]{}, 224));
        List<String> params = (List)map.get(OpenOptions.decode(new byte[]{}, 85));
        String deepWay = (String)map.get(StringDecoder.decode(new byte[]{}, 134));
        String adName = (String)map.get(OpenOptions.decode(new byte[]{}, 163));
        Map<String, String> extra = (Map<String, String>)map.get(StringDecoder.decode(new byte[]{}, 174));
        boolean idFlag = (boolean)map.get(OpenOptions.decode(new byte[]{}, 145));
        boolean useWeb = (boolean)map.get(OpenOptions.decode(new byte[]{}, 177));
        String modelId = (String)map.get(StringDecoder.decode(new byte[]{}, 204));
        int dataType = (int)map.get(OpenOptions.decode(new byte[]{}, 3));
        String marketName = (String)map.get(StringDecoder.decode(new byte[]{}, 231));
        String baseUrl = (String)map.get(StringDecoder.decode(new byte[]{}, 26));
        String stage = (String)map.get(StringDecoder.decode(new byte[]{}, 89));
        // Built immediately from two map strings and attached to the builder by the chain below.
        com.ss.android.vf.vf.cy.x info = new com.ss.android.vf.vf.cy.x.vf().vf(baseUrl).s(stage).vf();
        int functionType = (int)map.get(OpenOptions.decode(new byte[]{}, 48));
        String setId = (String)map.get(StringDecoder.decode(new byte[]{}, 208));
        String counts = (String)map.get(StringDecoder.decode(new byte[]{}, 34));
        boolean splashUrlFlag = (boolean)map.get(OpenOptions.decode(new byte[]{}, 102));
        boolean replaceStat = (boolean)map.get(OpenOptions.decode(new byte[]{}, 95));
        boolean splashConfigFlag = (boolean)map.get(OpenOptions.decode(new byte[]{}, 223));
        long current = (long)map.get(StringDecoder.decode(new byte[]{}, 95));
        String splashUrl = (String)map.get(OpenOptions.decode(new byte[]{}, 68));
        boolean desDynamic = (boolean)map.get(StringDecoder.decode(new byte[]{}, 139));
        boolean deepRetry = (boolean)map.get(StringDecoder.decode(new byte[]{}, 25));
        String adUrl = (String)map.get(OpenOptions.decode(new byte[]{}, 164));
        JSONObject configJso = (JSONObject)map.get(StringDecoder.decode(new byte[]{}, 50));
        JSONObject adJso = (JSONObject)map.get(OpenOptions.decode(new byte[]{}, 234));
        String downloadUrl = (String)map.get(StringDecoder.decode(new byte[]{}, 222));
        String deeplinkUrl = (String)map.get(StringDecoder.decode(new byte[]{}, 197));
        String fallbackUrl = (String)map.get(OpenOptions.decode(new byte[]{}, 115));
        String streamUrl = (String)map.get(StringDecoder.decode(new byte[]{}, 235));
        boolean ttDeeper = (boolean)map.get(StringDecoder.decode(new byte[]{}, 136));
        String orderCnt = (String)map.get(OpenOptions.decode(new byte[]{}, 128));
        String po = (String)map.get(StringDecoder.decode(new byte[]{}, 156));
        String to = (String)map.get(StringDecoder.decode(new byte[]{}, 232));
        // The chain stops before the optional values, so each value below is applied only when
        // present.
        com.ss.android.s.vf.vf.m.vf pBuilder = new com.ss.android.s.vf.vf.m.vf()
                .vf(id)
                .vf(url)
                .m(current)
                .qv(traceId)
                .vf(v3)
                .vf(width)
                .s(adUrl)
                .qv(splashUrl)
                .s(params)
                .x(deepWay)
                .vf(headers)
                .ei(adName)
                .vf(extra)
                .s(idFlag)
                .m(desDynamic)
                .qv(useWeb)
                .b(modelId)
                .s(dataType)
                .fc(marketName)
                .vf(info)
                .x(deepRetry)
                .m(functionType)
                .n(setId)
                .p(counts)
                .uv(splashUrlFlag)
                .ei(replaceStat)
                .v(splashConfigFlag)
                .vf(configJso)
                .vf(new bz() {
                    @Override
                    public Uri vf(String url, String path) {
                        // The builder is given a callback that answers URI lookups by calling
                        // queryUri, which forwards them to the plugin as call 155.
                        return PluginBridge.this.queryUri(url, path);
                    }
                });
        // Optional values are set only when present. Empty strings are skipped as well as nulls,
        // so an empty URL leaves the builder's own value unchanged.
        if (adJso != null) {
            pBuilder.s(adJso);
        }
        if (!TextUtils.isEmpty(downloadUrl)) {
            pBuilder.v(downloadUrl);
        }
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            pBuilder.cy(deeplinkUrl);
        }
        if (!TextUtils.isEmpty(fallbackUrl)) {
            pBuilder.uv(fallbackUrl);
        }
        if (!TextUtils.isEmpty(streamUrl)) {
            pBuilder.m(streamUrl);
        }
        // The flag and the extra info are set unconditionally, with the extra info built from
        // current and three map strings.
        pBuilder.cy(ttDeeper);
        pBuilder.vf(buildExtraInfo(current, orderCnt, po, to));
        // The builder is stored before building; the built result replaces any earlier plugin info
        // for the id.
        requestInfos.put(i, pBuilder);
        com.ss.android.s.vf.vf.m pluginInfo = pBuilder.vf();
        pluginInfos.put(i, pluginInfo);
    }

    public boolean isPrepared(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.g();
    }

    public String getFileName(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.v();
    }

    public List<String> getImageList(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.dj();
    }

    public boolean isFinished(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.q();
    }

    public boolean isCompleted(int i) {
        com.ss.android.s.vf.vf.vf sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.kk();
    }

    public boolean isValid(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return false;
        }
        return pluginInfo.bz();
    }

    public boolean isExpired(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.ei();
    }

    public boolean isRemote(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.qv();
    }

    public boolean isHidden(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return false;
        }
        return pluginInfo.k();
    }

    public boolean isDisplayed(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.d();
    }

    public boolean isSkipped(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return true;
        }
        return pluginInfo.zg();
    }

    public void setNativeCode(int i, int i2) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return;
        }
        nativeInfo.vf(i2);
    }

    public String getPublisher(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.m();
    }

    public void finishTask(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.u();
    }

    /**
     * Sends the two strings to the plugin as call 155 and casts the answer to Uri. It returns null
     * when the plugin function is unavailable, and parseAdInfo's and createRequestBuilder's
     * callbacks forward to it.
     */
    public Uri queryUri(String str, String str2) {
        Map<String, Object> params = new HashMap<>();
        params.put(OpenOptions.decode(new byte[]{}, 216), str);
        params.put(OpenOptions.decode(new byte[]{}, 81), str2);
        Function<SparseArray<Object>, Object> function = ensureFunction();
        if (function == null) {
            return null;
        }
        return (Uri) function.apply(ArgsBuilder.create().id(155).type(Uri.class).put(0, params).build());
    }

    public boolean isPaused(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.cy();
    }

    public void markAsRead(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.tt();
    }

    public String getTrackUrl(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.mh();
    }

    public com.ss.android.vf.vf.cy.x getDeviceInfo(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.bj();
    }

    public com.ss.android.vf.vf.cy.s getTrackInfo(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.pa();
    }

    public int getPriority(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return 0;
        }
        return pluginInfo.fb();
    }

    public void setNativeJson(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return;
        }
        nativeInfo.vf(jSONObject);
    }

    /**
     * Second way to fill the native pair, with URL, text, width and JSON fields. Like
     * parseSettingInfo, it stores the builder before attaching the optional JSON.
     */
    private void parseEventInfo(int i, Map<String, Object> map) {
        if (map == null || map.size() <= 0) {
            return;
        }
        String url = (String)map.get(StringDecoder.decode(new byte[]{}, 34));
        String path = (String)map.get(OpenOptions.decode(new byte[]{}, 164));
        String adUrl = (String)map.get(StringDecoder.decode(new byte[]{}, 235));
        int width = (int)map.get(StringDecoder.decode(new byte[]{}, 125));
        String deepWay = (String)map.get(OpenOptions.decode(new byte[]{}, 14));
        JSONObject dJso = (JSONObject)map.get(StringDecoder.decode(new byte[]{}, 120));
        JSONObject hJso = (JSONObject)map.get(StringDecoder.decode(new byte[]{}, 68));
        String dUrl = (String)map.get(OpenOptions.decode(new byte[]{}, 133));
        String trUrl = (String)map.get(OpenOptions.decode(new byte[]{}, 4));
        String authName = (String)map.get(StringDecoder.decode(new byte[]{}, 174));
        String info = (String)map.get(StringDecoder.decode(new byte[]{}, 33));
        String faq = (String)map.get(OpenOptions.decode(new byte[]{}, 121));
        boolean vifFlag = (boolean)map.get(OpenOptions.decode(new byte[]{}, 251));
        boolean vFlag = (boolean)map.get(StringDecoder.decode(new byte[]{}, 118));
        JSONObject jso = (JSONObject)map.get(OpenOptions.decode(new byte[]{}, 144));
        com.ss.android.s.vf.vf.s.vf inf = new com.ss.android.s.vf.vf.s.vf()
                .vf(url)
                .s(path)
                .m(adUrl)
                .qv(dUrl)
                .x(trUrl)
                .cy(authName)
                .v(info)
                .uv(faq)
                .vf(vifFlag)
                .vf(width)
                .m(vFlag)
                .b(deepWay)
                .vf(dJso)
                .s(hJso);
        // The same builder object is then given the optional JSON, so the stored builder and the
        // build below both see it.
        eventInfos.put(i, inf);
        if (jso != null) {
            inf.vf((Object) jso);
        }
        com.ss.android.s.vf.vf.s nativeInfo = inf.vf();
        nativeInfos.put(i, nativeInfo);
    }

    public void setTag(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.qv(str);
    }

    public JSONObject getDownloadInfo(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.xg();
    }

    public String getPackageName(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.q();
    }

    public String getNativeLabel(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return "";
        }
        return nativeInfo.s();
    }

    public JSONObject getNativeExtra(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return null;
        }
        return nativeInfo.g();
    }

    public int getNativeType(int i) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return 0;
        }
        return nativeInfo.fc();
    }

    public void setKey(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.cy(str);
    }

    public String getAdSlot(int i) {
        com.ss.android.vf.vf.m.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return "";
        }
        return pluginInfo.mh();
    }

    public boolean isReady(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return false;
        }
        return sessionInfo.p();
    }

    public JSONObject getAdJson(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return null;
        }
        return sessionInfo.b();
    }

    public int getSettingCode(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return 0;
        }
        return sessionInfo.vf();
    }

    public int getStage(int i) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return 0;
        }
        return sessionInfo.v();
    }

    public void setSettingInt(int i, int i2) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return;
        }
        sessionInfo.s(i2);
    }

    public void setSettingFlag(int i, boolean z) {
        vf_2 sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return;
        }
        sessionInfo.vf(z);
    }

    public void setSettingObject(int i, Object obj) {
        com.ss.android.s.vf.vf.vf sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return;
        }
        sessionInfo.vf(obj);
    }

    public void setSettingJson(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.vf sessionInfo = getSettingsInfo(i);
        if (sessionInfo == null) {
            return;
        }
        sessionInfo.vf(jSONObject);
    }

    /**
     * Ignored when no session object exists. Any Throwable from the two session calls is
     * swallowed, so the handler may be set while the flag is not.
     */
    private void setCallback(int i, boolean z, com.ss.android.vf.vf.s.ei eiVar) {
        com.ss.android.s.vf.vf.vf session = getSettingsInfo(i);
        if (session == null) {
            return;
        }
        try {
            // The handler is set before the flag; if setting the handler throws, the flag call
            // never runs.
            session.vf(eiVar);
            session.qv(z);
        } catch (Throwable th) {
            // Ignore
        }
    }

    public void setNativeText(int i, String str) {
        com.ss.android.s.vf.vf.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return;
        }
        nativeInfo.s(str);
    }

    public void setNativeLong(int i, long j) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.vf(j);
    }

    public void setTimeout(int i, long j) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return;
        }
        pluginInfo.s(j);
    }

    public void setNativeExtra(int i, JSONObject jSONObject) {
        com.ss.android.s.vf.vf.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return;
        }
        nativeInfo.s(jSONObject);
    }

    public void setNativeDesc(int i, String str) {
        com.ss.android.vf.vf.m.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return;
        }
        nativeInfo.vf(str);
    }

    public void setNativeLabel(int i, String str) {
        com.ss.android.s.vf.vf.s nativeInfo = getNativeInfo(i);
        if (nativeInfo == null) {
            return;
        }
        nativeInfo.m(str);
    }

    /**
     * This and the following with* and set* methods apply one setter on the stored plugin info and
     * return its result, or null when the id has no entry.
     */
    public com.ss.android.s.vf.vf.m withDelay(int i, long j) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.m(j);
    }

    public com.ss.android.s.vf.vf.m withMime(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.fc(str);
    }

    public com.ss.android.s.vf.vf.m withLabel(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.b(str);
    }

    public com.ss.android.s.vf.vf.m withHeader(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.n(str);
    }

    public com.ss.android.s.vf.vf.m setMetaTags(int i, List<String> list) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.vf(list);
    }

    public com.ss.android.s.vf.vf.m withTagList(int i, List<String> list) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.s(list);
    }

    public com.ss.android.s.vf.vf.m withOffset(int i, int i2) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.vf(i2);
    }

    public com.ss.android.s.vf.vf.m withDescription(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.d(str);
    }

    public com.ss.android.s.vf.vf.m withFlagD(int i, boolean z) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.m(z);
    }

    public com.ss.android.s.vf.vf.m withFlagC(int i, boolean z) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.x(z);
    }

    public com.ss.android.s.vf.vf.m withFlagB(int i, boolean z) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.qv(z);
    }

    public com.ss.android.s.vf.vf.m withFlagA(int i, boolean z) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.cy(z);
    }

    public com.ss.android.s.vf.vf.m withFileName(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.g(str);
    }

    public com.ss.android.s.vf.vf.m withTag(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.v(str);
    }

    public com.ss.android.s.vf.vf.m setNativeIcon(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.uv(str);
    }

    public com.ss.android.s.vf.vf.m bindKey(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.ei(str);
    }

    public com.ss.android.s.vf.vf.m removeKey(int i, String str) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.p(str);
    }

    public com.ss.android.s.vf.vf.m setMetaFlags(int i, com.ss.android.vf.vf.cy.x xVar) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.vf(xVar);
    }

    public com.ss.android.s.vf.vf.m setMetaMap(int i, Map<String, String> map) {
        com.ss.android.s.vf.vf.m pluginInfo = getPluginInfo(i);
        if (pluginInfo == null) {
            return null;
        }
        return pluginInfo.vf(map);
    }

    /**
     * Notification ids are entry or download ids plus one, so a data id of 0 maps to 1. The same
     * offset is applied when posting in notifyNotification and when cancelling in
     * handleDownloadIntent, which keeps the two in step.
     */
    private int notificationId(int notId) {
        return notId + 1;
    }

    /**
     * Handles the recognized intent from case 158. It reports an event, then takes one of two
     * follow-ups depending on whether the package is installed, and cancels the notification in
     * both branches.
     */
    private void handleDownloadIntent(Intent intent) {
        intent.getAction();
        // A missing id extra gives -1, which notificationId turns into 0, so cancel then targets
        // id 0.
        int downloadId = intent.getIntExtra(OpenOptions.decode(new byte[]{}, 184), -1);
        intent.getIntExtra(OpenOptions.decode(new byte[]{}, 227), -1);
        intent.getStringExtra(OpenOptions.decode(new byte[]{}, 109));
        String tag = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 201));
        String fileName = intent.getStringExtra(OpenOptions.decode(new byte[]{}, 171));
        String packageName = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 86));
        // The installed check drives both the reported event value and the branch taken below.
        boolean isPackageInstalled = AdSdkUtils.isAppInstalled(context, packageName);
        NotificationManager notifyManager =
                (NotificationManager) context.getSystemService(OpenOptions.decode(new byte[]{}, 25));
        // The event is reported before either branch runs, so it is sent even if the follow-up
        // call throws.
        ImageLoader.reportEvent(StringDecoder.decode(new byte[]{}, 53), tag, fileName,
                isPackageInstalled ? StringDecoder.decode(new byte[]{}, 217) : OpenOptions.decode(new byte[]{}, 206),
                packageName, OpenOptions.decode(new byte[]{}, 40),null,null);
        // Both branches cancel the same notification id; only the follow-up call differs.
        if (isPackageInstalled) {
            com.ss.android.downloadlib.uv.v.vf(packageName);
            notifyManager.cancel(notificationId(downloadId));
        } else {
            com.ss.android.socialbase.appdownloader.qv_2.vf(context, downloadId);
            notifyManager.cancel(notificationId(downloadId));
        }
    }


    /**
     * Asks the plugin, as call 161, to build a notification for the payload, then posts it
     * locally. Without the plugin function it only logs.
     */
    private void notifyNotification(Map<String, Object> payload) {
        Function<SparseArray<Object>, Object> functionHelp = ensureFunction();
        if (functionHelp == null) {
            LogUtils.log(OpenOptions.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 48));
            return;
        }
        // A null answer posts nothing. Otherwise the Notification is read from the returned map.
        Map<String, Object> r = (Map<String, Object>) functionHelp.apply(
                ArgsBuilder.create().id(161).type(Map.class).put(0, payload).build());
        if (r != null) {
            Notification notification = (Notification) r.get(StringDecoder.decode(new byte[]{}, 45));
            NotificationManager manager =
                    (NotificationManager) AppContextHolder.getContext().getSystemService(OpenOptions.decode(new byte[]{}, 199));
            Object dataId = payload.get(StringDecoder.decode(new byte[]{}, 68));
            // The id comes from the payload, offset by one: a payload id of 7 posts notification
            // 8, and a missing id posts 1. The value must be an Integer, or the cast throws.
            manager.notify(notificationId(dataId != null ? (Integer) dataId : 0), notification);
        }
    }

    /**
     * Returns the cached function when present. Otherwise it returns null until the download
     * plugin is ready, and on the first ready call it fetches plugin function 3 and sends it the
     * host function as call 159 before caching.
     */
    @SuppressWarnings("unchecked")
    private Function<SparseArray<Object>, Object> ensureFunction() {
        if (ipcFunction != null) {
            return ipcFunction;
        }
        // While the plugin is not ready nothing is cached, so every later call checks readiness
        // again.
        if (!PluginState.isReady(SdkConstants.DOWNLOAD_PLUGIN)) {
            return null;
        }
        // Stored before the handshake call, so the field is already set when apply runs below.
        ipcFunction = AdSdkManager.get().getPluginFunction(3);
        Map<String, Object> map = new HashMap<>();
        Function<SparseArray<Object>, Object> pFunc = AdSdkManager.get().getHostFunction();
        map.put(StringDecoder.decode(new byte[]{}, 145), pFunc);
        ipcFunction.apply(ArgsBuilder.create().id(159).type(Map.class).put(0, map).build());
        return ipcFunction;
    }

    /**
     * Unlike the three-argument overload, this sets only the handler and lets any exception
     * propagate to dispatch.
     */
    private void setCallback(int requestId, com.ss.android.vf.vf.s.ei cb) {
        com.ss.android.s.vf.vf.vf info = getSettingsInfo(requestId);
        if (info == null) {
            return;
        }
        info.vf(cb);
    }

    /**
     * Assembles the request builder for buildNativeInfo. It attaches the URI callback and applies
     * string and JSON values only when they are present.
     */
    private com.ss.android.s.vf.vf.m.vf createRequestBuilder(long diaId, String url, boolean re, boolean adGroup,
                                   String adType, JSONObject adJson, JSONObject sdkConfig,
                                   String dUrl, String dHost, String dBackHost, String dFallBackHost, boolean dInfoExpire,
                                   String dExGroup, String disDlUrl, String disExData) {
        // Two flags are always set to true here, whatever the map contained.
        com.ss.android.s.vf.vf.m.vf vfBuilder = new com.ss.android.s.vf.vf.m.vf()
                .s(diaId)
                .qv(url)
                .m(re)
                .x(adGroup)
                .s(adType)
                .vf(adJson)
                .ei(true)
                .vf(true)
                .vf(new bz() {
                    @Override
                    public Uri vf(String url, String packageName) {
                        return PluginBridge.this.queryUri(url, packageName);
                    }
                });
        // Null JSON and empty strings are skipped, so the builder keeps its own values for them.
        if (sdkConfig != null) {
            vfBuilder.s(sdkConfig);
        }
        if (!TextUtils.isEmpty(dUrl)) {
            vfBuilder.v(dUrl);
        }
        if (!TextUtils.isEmpty(dHost)) {
            vfBuilder.cy(dHost);
        }
        if (!TextUtils.isEmpty(dBackHost)) {
            vfBuilder.uv(dBackHost);
        }
        if (!TextUtils.isEmpty(dFallBackHost)) {
            vfBuilder.m(dFallBackHost);
        }
        // The boolean and the extra info are always applied; the extra info reuses the same long
        // id passed first.
        vfBuilder.cy(dInfoExpire);
        vfBuilder.vf(buildExtraInfo(diaId, dExGroup, disDlUrl, disExData));
        return vfBuilder;
    }

    /**
     * A null listener is always rejected. A non-null listener is accepted outright unless two
     * decoded constants compare equal, in which case isVersionSupported decides.
     */
    private static boolean isPluginAvailable(kk listener) {
        if (listener == null) {
            return false;
        }
        if (TextUtils.equals(OpenOptions.decode(new byte[]{}, 239),
                StringDecoder.decode(new byte[]{}, 95))) {
            return isVersionSupported();
        }
        return true;
    }

    /**
     * Lazily creates the single instance with double-checked locking. Only the first caller's
     * context is kept, so later callers get the same instance whatever context they pass.
     */
    public static PluginBridge getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginBridge.class) {
                if (instance == null) {
                    instance = new PluginBridge(context);
                }
            }
        }
        return instance;
    }

}
