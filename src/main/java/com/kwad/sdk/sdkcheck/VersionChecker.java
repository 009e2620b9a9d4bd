/*
 * Reads a reflection config from the app config and, when it is enabled, probes a class in the
 * host app and reports what it finds. startCheck hands checkNow to TaskExecutor as a
 * BackgroundTask, and checkNow calls checkVersion. checkVersion extracts a nested JSON object from
 * the app config and parses it into ReflectConfig. When switchValue is 1, loadSdkInfo loads the
 * named class, notes whether a second named class exists, calls a static method and reads two
 * strings from its result. A non-null SdkInfo is sent through CommercialReporter.
 */
package com.kwad.sdk.sdkcheck;

import strdecode.runtime.text.alt.codec.AltStringDecoder;

import androidx.annotation.Nullable;

import com.strdecode.runtime.text.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.functions.JsonFunction;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwai.adclient.kscommerciallogger.model.LogTag;

import org.json.JSONObject;

public class VersionChecker {

    public static void startCheck() {
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                VersionChecker.checkNow();
            }
        });
    }

    private static void checkVersion() {
        // Selects a sub-object of the config JSON; optJSONObject returns null when the key is
        // absent, which ends the check.
        JsonFunction jsonFunction = new JsonFunction() {
            private static JSONObject extractData(JSONObject jSONObject) {
                return jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 252));
            }

            @Override
            public final Object apply(Object obj) {
                return extractData((JSONObject) obj);
            }
        };
        JSONObject appConfigData = AppConfigManager.getInstance().getAppConfigData(null, jsonFunction);
        if (appConfigData != null) {
            ReflectConfig reflectConfig = new ReflectConfig();
            try {
                // Any parse error, caught as Throwable, ends the check silently with no report.
                reflectConfig.parseJson(appConfigData);
            } catch (Throwable th) {
                return;
            }
            // switchValue starts at 0, so the probe runs only if the config sets it to exactly 1.
            if (reflectConfig.switchValue == 1) {
                // Uses the application context's class loader, so the class name is resolved
                // against the app's own classes.
                SdkInfo loadSdkInfo = loadSdkInfo(ServiceProvider.getContext().getClassLoader(), reflectConfig);
                if (loadSdkInfo != null) {
                    // Hands the SdkInfo to the reporter as data, with a sample rate of 0.01 and a
                    // fixed extra entry.
                    CommercialReporter.report(CommercialEventBuilder.create().category(AltStringDecoder.decode(new byte[]{}, 252)).sampleRate(0.01d).extra(AltStringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 233)).data(loadSdkInfo).tag(LogTag.GENERAL));
                }
            }
        }
    }

    /**
     * Loads the configured class reflectively and reads version and app id from the instance
     * returned by its static method; null if the class is not present.
     */
    @Nullable
    private static SdkInfo loadSdkInfo(ClassLoader classLoader, ReflectConfig reflectConfig) {
        Class clazz = ReflectUtils.loadClass(reflectConfig.className, classLoader);
        if (clazz == null) {
            return null;
        }
        SdkInfo sdkInfo = new SdkInfo();
        // Checked without the passed class loader, unlike the class loaded above.
        sdkInfo.classExistsFlag = ReflectUtils.classExists(reflectConfig.existenceClassName) ? 1 : 0;
        // The static method's return value is the receiver for both getters; a non-String result
        // fails the casts below with ClassCastException, which checkVersion does not catch.
        Object callStaticMethod = ReflectUtils.callStaticMethod(clazz, reflectConfig.staticMethodName);
        sdkInfo.sdkVersion = (String) ReflectUtils.callMethod(callStaticMethod, reflectConfig.sdkVersionMethodName);
        sdkInfo.appId = (String) ReflectUtils.callMethod(callStaticMethod, reflectConfig.appIdMethodName);
        return sdkInfo;
    }

    public static void checkNow() {
        checkVersion();
    }

    @KsJson
    public static class ReflectConfig extends ErrorRecord {
        public int switchValue;
        public String className;
        public String existenceClassName;
        public String staticMethodName;
        public String sdkVersionMethodName;
        public String appIdMethodName;
    }

    @KsJson
    public static class SdkInfo extends ErrorRecord {
        public int classExistsFlag;
        public String sdkVersion;
        public String appId;
    }

}
