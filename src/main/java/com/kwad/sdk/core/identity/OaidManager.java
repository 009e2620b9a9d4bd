/*
 * Keeps one process-wide OAID string in a static field and fills it from, in order of preference,
 * a custom value, memory, SharedPreferences, a manufacturer-specific fetcher or an OAID SDK
 * helper. getOaid is the entry point and returns the memory value at once. When config allows
 * fetching and no custom OAID is used, it starts initAsync, which runs one background task guarded
 * by initStarted. That task reloads the disk cache, tries fetchOaidByVendor, then asks an SDK
 * helper whose listener writes memory and prefs. Only non-empty values are ever persisted.
 */
package com.kwad.sdk.core.identity;

import com.stringcrypt.text.decoder.StringDecoder;
import stringguard.runtime.codec.table.options.OpenOptions;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid.OaidAidlFetcher;
import com.kwad.sdk.core.oaid.OaidSettingsFetcher;
import com.kwad.sdk.core.oaid.OaidServiceFetcher;
import com.kwad.sdk.core.oaid.OaidClassNameFetcher;
import com.kwad.sdk.core.oaid.OaidProviderCursorFetcher;
import com.kwad.sdk.core.oaid.OaidBundleFetcher;
import com.kwad.sdk.core.oaid.SerIdOaidFetcher;
import com.kwad.sdk.core.oaid.IdOaidFetcher;
import com.kwad.sdk.core.oaid.ProviderOaidFetcher;
import com.kwad.sdk.core.oaid.ReflectOaidFetcher;
import com.kwad.sdk.core.oaid.AidlOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.SharedPrefsUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ConfigUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OAID 统一管理：异步获取、缓存与按厂商接口兜底。
 */
public final class OaidManager {

    /**
     * Starts as an empty string but can become null through setOaid. readCachedOaid overwrites it
     * on its first call.
     */
    @Nullable
    private static String oaid = "";
    /**
     * Set once a vendor fetch yields an empty value. After that, fetchOaidByVendor returns at once
     * for the rest of the process, since nothing shown resets it.
     */
    private static boolean sGetOaidFail;

    /** 后台线程异步拉取前置条件 CAS，避免重复启动 */
    private static final AtomicBoolean initStarted = new AtomicBoolean();

    /** 进程内首次从磁盘读缓存后置位，避免重复读磁盘 */
    private static final AtomicBoolean loadAttempted = new AtomicBoolean();

    @Nullable
    private static String readCachedOaid() {
        // Only the first call reads prefs. Every later call returns the current memory value, even
        // if it was changed since by setOaid.
        if (loadAttempted.getAndSet(true)) {
            return oaid;
        }
        // Falls back to an empty string when the key is absent.
        oaid = SharedPrefsUtils.getString(OpenOptions.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 50), "");
        return oaid;
    }

    /**
     * 仅从内存/磁盘取 OAID，不触发异步拉取。
     */
    @Nullable
    public static String getCachedOaid() {
        return readCachedOaid();
    }

    /** 返回 initStarted 标记，表示 OAID 异步拉取是否已启动 */
    public static AtomicBoolean getInitFlag() {
        // Exposed so the background task can clear the flag when it finishes.
        return initStarted;
    }

    /**
     * 获取 OAID：依次取自定义值、内存缓存；条件满足时触发后台拉取，否则读磁盘缓存。
     */
    @Nullable
    public static String getOaid(Context context) {
        // 优先使用自定义的 OAID
        if (DeviceUtils.useCustomOaid() && !TextUtils.isEmpty(DeviceUtils.getCustomOaid())) {
            return DeviceUtils.getCustomOaid();
        }
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        // Returns the memory value as it stands, usually still empty, because the fetch runs in
        // the background. Callers see the fetched value on a later call.
        if (!DeviceUtils.useCustomOaid() && ConfigUtils.canFetchOaid()) {
            initAsync(context);
            return oaid;
        }
        // Reached when a custom OAID is enabled but empty, or when config forbids fetching.
        oaid = readCachedOaid();
        return oaid;
    }

    private static void fetchOaidByVendor(Context context) {
        if (!TextUtils.isEmpty(oaid) || context == null) {
            return;
        }
        if (sGetOaidFail) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            // At most one fetcher runs, chosen by the first matching name. An unmatched
            // manufacturer leaves oaid empty, which then sets sGetOaidFail.
            final String manufacturer = Build.MANUFACTURER.toUpperCase();
            if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 0))) {
                oaid = new OaidServiceFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 145))) {
                oaid = new OaidSettingsFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 190))
                    || manufacturer.equals(OpenOptions.decode(new byte[]{}, 130))) {
                oaid = new ReflectOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(OpenOptions.decode(new byte[]{}, 232))
                    || manufacturer.equals(StringDecoder.decode(new byte[]{}, 75))) {
                oaid = new SerIdOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(OpenOptions.decode(new byte[]{}, 136))) {
                oaid = new ProviderOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 97))
                    || manufacturer.equals(StringDecoder.decode(new byte[]{}, 211))) {
                oaid = new OaidClassNameFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 71))) {
                oaid = new OaidProviderCursorFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 51))) {
                oaid = new OaidBundleFetcher(appContext).getOAID();
            } else if (manufacturer.equals(OpenOptions.decode(new byte[]{}, 199))) {
                oaid = new IdOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(OpenOptions.decode(new byte[]{}, 88))) {
                oaid = new OaidAidlFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 178))
                    || manufacturer.equals(OpenOptions.decode(new byte[]{}, 195))
                    || manufacturer.equals(OpenOptions.decode(new byte[]{}, 191))) {
                oaid = new AidlOaidFetcher(appContext).getOAID();
            }
            Logger2.i(OpenOptions.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 94) + manufacturer + OpenOptions.decode(new byte[]{}, 222) + oaid);
            // An empty result, including the no-match case, blocks any further vendor attempts in
            // this process.
            if (TextUtils.isEmpty(oaid)) {
                sGetOaidFail = true;
            }
            // Skips writing when the value is empty, so a failed fetch never clears a stored OAID.
            saveOaidToPrefs(oaid);
        } catch (Throwable th) {
            // When a fetcher throws, sGetOaidFail stays unset, so a later call can try the vendor
            // path again.
            Logger2.printStackTraceOnly(th);
        }
    }

    /**
     * 按厂商接口拉取 OAID 并写回缓存。
     */
    public static void fetchOaid(Context context) {
        fetchOaidByVendor(context);
    }

    private static void saveOaidToPrefs(@Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            SharedPrefsUtils.putString(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 146), value);
        }
    }

    public static String setOaid(@Nullable String value) {
        // Changes memory only. Writing to prefs is done separately through persistOaid.
        oaid = value;
        return oaid;
    }

    public static void persistOaid(@Nullable String value) {
        saveOaidToPrefs(value);
    }

    /**
     * 后台异步初始化 OAID：先读缓存，再尝试厂商接口与 OAID SDK，拿到后写回内存与 SP，
     * 并回调 {@link #notifyOaidReady()}。
     */
    private static void initAsync(Context context) {
        if (context == null) return;
        // getAndSet makes only one caller start a task. Others return until the flag is cleared
        // again.
        if (initStarted.getAndSet(true)) return;
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                // On the first call this reads prefs. A non-empty value ends the task here without
                // clearing initStarted, which is harmless because getOaid then returns from
                // memory.
                setOaid(getCachedOaid());
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }

                // The SDK helpers below are consulted even when the vendor fetch already filled
                // oaid. Their result then replaces the vendor value in memory, while an empty
                // result leaves prefs unchanged.
                fetchOaid(context);

                // The second helper is used only when the first is unsupported. When neither is
                // supported, notifyOaidReady is never called.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidListener() {
                        @Override
                        public final void onOaidResult(@Nullable String str) {
                            setOaid(str);
                            persistOaid(str);
                            notifyOaidReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidListener() {
                        @Override
                        public final void onOaidResult(@Nullable String str) {
                            setOaid(str);
                            persistOaid(str);
                            notifyOaidReady();
                        }
                    });
                }
                
                // Cleared right after the helper call returns, whether or not its listener has
                // run. A later getOaid with empty memory can therefore start another task.
                getInitFlag().set(false);
            }
        });
    }

    /**
     * OAID 就绪后触发。
     */
    public static void notifyOaidReady() {
        // 空实现
    }
}
