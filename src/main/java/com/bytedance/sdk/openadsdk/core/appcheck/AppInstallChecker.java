/*
 * Checks whether an external SDK can be driven through reflection, loads it at most a few times,
 * and forwards ad display events to it. The constructor reads a static String field from a class
 * found by name and marks support when a reference string is ordered at or before that value.
 * reportDisplay is the entry point: it checks the ad model and its settings, calls loadSdk with
 * the settings' package name, then builds an event object by reflection and passes it to a handler
 * method on the loaded handle. Most failure paths call reportEvent, then the callback's onFailure,
 * then reportStatus.
 */
package com.bytedance.sdk.openadsdk.core.appcheck;

import strings.guard.runtime.codec.primary.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import com.textguard.runtime.codec.TextDecoder;
import com.bytedance.sdk.component.utils.ReflectionHelper;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.logupload.ReportSender;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.args.ArgsBuilder;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.request.task.RequestTask;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

public final class AppInstallChecker {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile AppInstallChecker instance;
    /**
     * Written only by the constructor. It stays false when the class or field lookup throws or
     * when the field value is not a String.
     */
    private boolean supported = false;
    /**
     * Set from the reflective init call in loadSdk. While it is null, reportDisplay treats the
     * display as failed.
     */
    private Object sdkHandle;
    private AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * loadSdk uses getAndDecrement, so the values 3, 2 and 1 let an attempt through and 0 stops
     * it. That allows three attempts past the loaded check.
     */
    private AtomicInteger retryCount = new AtomicInteger(3);
    private AtomicBoolean inProgress = new AtomicBoolean(false);

    private AppInstallChecker() {
        try {
            byte[] classNameBytes = new byte[]{-59, -86, -59, -26, -102, -63, -67, 117, 48, 50, 116, -61, -26, -63, -115, 117,
                    -123, 120, -76, -94, 14, 115, -81, 15, 64, -86, -117, -114, 103, -85, 29, 65, 111, 29, 42, -2, 26, -112};
            // Any Throwable from the class or field lookup below lands in the catch and leaves
            // supported false.
            Class<?> targetClass = Class.forName(TextDecoder.decode(classNameBytes, 107));
            Field targetField = targetClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 250));
            // get(null) reads a static field. A non-static field would throw here and end up in
            // the catch.
            Object fieldValue = targetField.get(null);
            // Supported only when the reflected value is not ordered before the expected one.
            if (fieldValue instanceof String) {
                String t = (String) fieldValue;
                // Both sides are lowercased with Locale.ROOT so the comparison ignores case the
                // same way in every locale. For example, a reference of "b" and a field value of
                // "c" give a negative result, so supported becomes true.
                if (StringDecoder.decode(new byte[]{}, 203).toLowerCase(Locale.ROOT).compareTo(t.toLowerCase(Locale.ROOT)) <= 0) {
                    supported = true;
                } else {
                    supported = false;
                }
            }
        } catch (Throwable unused) {
            supported = false;
        }
    }

    /**
     * The toast is shown from a task on TaskExecutor rather than directly on the caller's thread.
     */
    private void reportStatus() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(AppContextHolder.getContext(),
                        TextDecoder.decode(new byte[]{}, 193), 1, 17, 0, 0);
            }
        });
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static AppInstallChecker getInstance() {
        if (instance == null) {
            synchronized (AppInstallChecker.class) {
                if (instance == null) {
                    instance = new AppInstallChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false when no context is held. Otherwise it first asks PackageManager for activities
     * matching the intent, restricted to one package. If none match, it falls back to a file
     * presence check, but only when storage permission is not held. With the permission held and
     * no match, the result is false.
     */
    private boolean isAppInstalled() {
        Context targetApplicationContext = AppContextHolder.getContext();
        if (targetApplicationContext == null)
            return false;

        PackageManager mPackageManager = targetApplicationContext.getPackageManager();
        Intent mainIntent = new Intent(TextDecoder.decode(new byte[]{}, 161));
        mainIntent.addCategory(StringDecoder.decode(new byte[]{}, 128));
        String targetPackage = StringDecoder.decode(new byte[]{}, 83);
        mainIntent.setPackage(targetPackage);
        List<ResolveInfo> list = mPackageManager.queryIntentActivities(mainIntent, 0);
        if (list.size() > 0)
            return true;

        boolean hasPermission = AdSdkUtils.checkStoragePermission(targetApplicationContext);

        return !hasPermission && AdSdkUtils.isFilePresent(targetPackage);
    }

    public int getSupportState() {
        // Integer form of supported: 1 when supported, 0 otherwise.
        return this.supported ? 1 : 0;
    }

    public boolean isSupported() {
        return supported;
    }

    /**
     * The guard order matters. A successful load returns before the counter is touched, so it
     * never uses up retries. Failures on the empty name, install or support checks each still use
     * up one attempt.
     */
    private void loadSdk(String pkgName) {
        if (loaded.get()) return;
        if (retryCount.getAndDecrement() <= 0) return;
        if (TextUtils.isEmpty(pkgName)) {
            reportEvent(TextDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 89));
            return;
        }
        if (!isAppInstalled()) {
            reportEvent(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 86));
            return;
        }
        if (!supported) {
            reportEvent(TextDecoder.decode(new byte[]{}, 175), TextDecoder.decode(new byte[]{}, 183));
            return;
        }
        try {
            Method initM = ReflectionHelper.findMethod(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 122), Context.class, String.class);
            if (initM != null) {
                Object context = null;
                // The context is resolved in up to three steps. First comes the provider's
                // injector with arguments 3 and Context.class, then AppContextHolder, then a
                // static getter found by reflection.
                Function<SparseArray<Object>, Object> mapFun = AdSdkManager.getProvider().getInjector();
                if (mapFun != null)
                    context = mapFun.apply(ArgsBuilder.create().add(3).add(Context.class).build());
                if (context == null)
                    context = AppContextHolder.getContext();
                // The result chooses which of the two static getters below is tried. Only one of
                // those branches can run.
                boolean valuesMatch = TextDecoder.decode(new byte[]{}, 41).equals(StringDecoder.decode(new byte[]{}, 214));
                if (!valuesMatch && context == null) {
                    Method getM = ReflectionHelper.findMethod(TextDecoder.decode(new byte[]{}, 180),
                            StringDecoder.decode(new byte[]{76, 85, 103, 43, 99, 66, 100, 72, 73, 101, 43, 51, 114, 119, 61, 61, 10}, 61));
                    if (getM != null) context = getM.invoke(null);
                }
                if (valuesMatch && context == null) {
                    Method getM = ReflectionHelper.findMethod(StringDecoder.decode(new byte[]{89, 119, 120, 106, 81, 67, 112, 116, 70, 77,
                                    110, 72, 51, 89, 81, 122, 70, 67, 52, 112, 48, 67, 98, 86, 87, 87, 106, 48, 111, 121,
                                    71, 83, 56, 82, 111, 109, 73, 56, 52, 85, 111, 115, 87, 113, 57, 116, 65, 73, 56, 103,
                                    61, 61, 10}, 224),
                            TextDecoder.decode(new byte[]{}, 254));
                    if (getM != null) context = getM.invoke(null);
                }
                // Returns without setting loaded, so a later call can try again while the retry
                // counter allows it.
                if (context == null) {
                    reportEvent(TextDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 162));
                    return;
                }
                // Invoked with a null receiver, so the init method must be static. loaded is set
                // only after the init call returns, so an exception here reaches the catch and
                // leaves loaded false.
                sdkHandle = initM.invoke(null, context, pkgName);
                reportEvent(TextDecoder.decode(new byte[]{}, 63), "");
                loaded.set(true);
            }
        } catch (Throwable t) {
            // The exception message is appended to a fixed prefix. A null message concatenates as
            // the text "null".
            reportEvent(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 90) + t.getMessage());
        }
    }

    /**
     * When data is non-empty it is wrapped in a one-key JSON object and stored as the source name.
     * Empty data, as in the success report in loadSdk, sends only the type. Every exception is
     * swallowed, so reporting cannot break the calling flow.
     */
    private void reportEvent(String type, String data) {
        try {
            final ReportData reportData = ReportData.create();
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(TextDecoder.decode(new byte[]{}, 247), data);
                reportData.setSourceName(jsonObject.toString());
            }
            reportData.setType(type);
            // The anonymous RequestTask hands the prepared ReportData to ReportSender, and the
            // type is passed alongside as well.
            ReportSender.getInstance().requestWithCallback(new RequestTask() {
                @Override
                public TaskResult getResult() {
                    return reportData;
                }
            }, type);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The callback is reached on every path that returns or throws. onFailure runs on the caller's
     * thread, while onSuccess is posted to TaskExecutor.
     */
    public void reportDisplay(AdInfo2 model, String rawUrl, String eventName, final DeepLinkOpener.OpenCallback callback, String sysEvent, boolean isInteraction) {
        try {
            if (model == null) {
                callback.onFailure();
                reportStatus();
                return;
            }
            AdSettings adSettings = model.getSettings();
            if (adSettings == null) {
                reportEvent(TextDecoder.decode(new byte[]{}, 55),
                        TextDecoder.decode(new byte[]{53, 80, 49, 84, 61, 119, 69, -118, -53, -45, -128, 57, 24, 33, 99, -102, 111, -101, 85}, 225));
                callback.onFailure();
                reportStatus();
                return;
            }
            // loadSdk may do nothing when the SDK is already loaded or the retries are spent. In
            // that case sdkHandle reflects the earlier outcome.
            loadSdk(adSettings.getPackageName());
            if (sdkHandle == null) {
                callback.onFailure();
                reportStatus();
                return;
            }
            Class<?> eventCls = Class.forName(TextDecoder.decode(new byte[]{}, 35));
            // newInstance needs an accessible no-argument constructor. Otherwise it throws into
            // the outer catch.
            Object eventObj = eventCls.newInstance();
            Field urlF = eventCls.getDeclaredField(TextDecoder.decode(new byte[]{}, 65));
            urlF.setAccessible(true);
            urlF.set(eventObj, rawUrl);

            Field nameF = eventCls.getDeclaredField(TextDecoder.decode(new byte[]{}, 197));
            nameF.setAccessible(true);
            nameF.set(eventObj, eventName);

            Field triggerF = eventCls.getDeclaredField(TextDecoder.decode(new byte[]{}, 220));
            triggerF.setAccessible(true);
            // The trigger field takes the value of a static field when that field exists and can
            // be read. Otherwise it falls back to 0.
            try {
                Field bindF = eventCls.getDeclaredField(TextDecoder.decode(new byte[]{}, 57));
                triggerF.set(eventObj, bindF.get(null));
            } catch (Throwable unused) {
                triggerF.set(eventObj, 0);
            }

            // getMethod finds only public methods whose parameter type is exactly the superclass
            // of the event class.
            Method handleM = sdkHandle.getClass().getMethod(StringDecoder.decode(new byte[]{}, 138), eventCls.getSuperclass());

            // The state is updated before the three reports and the handler call that follow.
            adSettings.setState(2);

            AdEventReporter.reportThrowable(model, sysEvent,
                    TextDecoder.decode(new byte[]{100, 1, 102, 27, 127, 40, 84, -108, -21, -12, -77, 73, 98, 77, 92, -72,
                            103, -115, 74, 78, -22, -120, 19, -67, -8}, 112), (Throwable) null);
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put(StringDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 150));
            AdEventReporter.reportWithDeviceInfo(model, sysEvent, TextDecoder.decode(new byte[]{}, 126), extraMap);
            AdEventReporter2.getInstance().reportEvent(model, sysEvent, isInteraction);
            // The handler runs after all three reports have been sent. onSuccess is posted only if
            // this call returns without throwing.
            handleM.invoke(sdkHandle, eventObj);
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        } catch (Throwable t) {
            // This catch covers every reflective step above, including lookups, field writes and
            // the handler call. Each of them ends in a report, onFailure and the toast.
            reportEvent(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 244) + t.getMessage());
            callback.onFailure();
            reportStatus();
        }
    }
}
