package com.bytedance.sdk.openadsdk.core.device;

import com.shield.text.codec.StringDecoder;
import guard.runtime.text.codec.strings.TextDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.settings2.AppListUploader;
import com.bytedance.sdk.openadsdk.core.settings2.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.tasks.base.RequestTask;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListReporter {

    private static final String NO_VALUE = null;

    private static long lastRequestTime = -1;

    private static void collect(Context context) {
        try {
            List<String> thirdPartyPackages = AppListUploader.getInstance().getThirdPartyPackages(context);
            if (thirdPartyPackages != null && !thirdPartyPackages.isEmpty()) {
                List<String> previousPackages = splitList(CacheHolder.getStore().getString(StringDecoder.decode(new byte[0], 199), NO_VALUE));
                saveAppList(joinList(thirdPartyPackages));
                if (previousPackages != null && !previousPackages.isEmpty()) {
                    thirdPartyPackages.removeAll(previousPackages);
                }
                saveNewAppList(joinList(thirdPartyPackages));
            }
        } catch (Exception unused) {
        }
    }

    public static void refresh(Context context) {
        collect(context);
    }

    // Due when nothing was saved yet or the last save is older than 12 hours
    private static boolean isUpdateDue() {
        long lastTime = CacheHolder.getStore().getLong(TextDecoder.decode(new byte[0], 81), -1L);
        return lastTime == -1 || System.currentTimeMillis() - lastTime > 43200000;
    }

    private static JSONArray getCachedAppList() {
        try {
            String s = CacheHolder.getStore().getString(StringDecoder.decode(new byte[0], 170), NO_VALUE);
            if (!TextUtils.isEmpty(s)) {
                return new JSONArray(splitList(s));
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    private static void saveAppList(String str) {
        CacheHolder.getStore().putString(TextDecoder.decode(new byte[0], 220), str);
    }

    private static void saveNewAppList(String str) {
        com.bytedance.sdk.component.storage.api.KeyValueStore store = CacheHolder.getStore();
        store.putString(TextDecoder.decode(new byte[0], 211), str);
        store.putLong(StringDecoder.decode(new byte[0], 111), System.currentTimeMillis());
    }

    private static String joinList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(TextDecoder.decode(new byte[0], 49));
            }
        }
        return sb.toString().trim();
    }

    private static List<String> splitList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return Arrays.asList(str.split(TextDecoder.decode(new byte[0], 20)));
    }

    public static boolean reportResult(String str) {
        if (TextUtils.isEmpty(str)) {
            reportStatus(0, 0, null);
            return false;
        }
        if (AdSdkUtils.checkStoragePermission(AppContextHolder.getContext()) && !AdSdkUtils.isAppInstalled(AppContextHolder.getContext(), str)) {
            reportStatus(0, 0, null);
        }
        return false;
    }

    private static void reportStatus(final int code, final int subCode, final String detail) {
        AdEventReporter2.getEventConfig().sendReport(new RequestTask() {
            @Override
            public TaskResult execute() {
                JSONObject payload = new JSONObject();
                try {
                    payload.put(TextDecoder.decode(new byte[0], 232), code);
                    payload.put(StringDecoder.decode(new byte[0], 224), subCode);
                    if (!TextUtils.isEmpty(detail)) {
                        payload.put(StringDecoder.decode(new byte[0], 195), detail);
                    }
                } catch (Throwable unused) {
                }
                return ReportData.create().setType(StringDecoder.decode(new byte[0], 193)).setSourceName(payload.toString());
            }
        }, StringDecoder.decode(new byte[0], 180), true);
    }

    public static JSONArray getAppList(final Context context) {
        if (System.currentTimeMillis() - lastRequestTime <= 1000) {
            return null;
        }
        lastRequestTime = System.currentTimeMillis();
        if (!DeviceInfoReporter.isEnabled()) {
            return null;
        }
        if (!isUpdateDue()) {
            return null;
        }
        if (!AppContextHolder.getInstance().isReady() || !AdSdkManager.getConfig().getAdConfig().isAllowed()) {
            return null;
        }
        MonitoredThread.submit(new NamedTask(TextDecoder.decode(new byte[0], 104)) {
            @Override
            public void run() {
                refresh(context);
            }
        }, 1);
        return getCachedAppList();
    }
}
