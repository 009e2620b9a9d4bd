/*
 * Reads values from the runtime config's extra map and uses them to stamp a crash report with an
 * environment string. attachTrackingParams gets the crash version through lookupStringParam and
 * parseIntOrZero, takes the crash time from the report JSON and gets the current process name from
 * ProcessNames.
 */
package com.bytedance.process.memory;

import stringguard.runtime.text.codec.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.vf.core.AppState;
import com.bytedance.vf.core.RuntimeState;
import com.bytedance.vf.device.CrashReportBuilder;
import com.bytedance.vf.device.DeviceInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.textguard.codec.core.TextDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParamUtils {
    /**
     * Returns 0 for null, empty or unparsable input, so 0 stands for both absent and invalid: "42"
     * gives 42, while "4x" or "3000000000" (outside int range) throws, is logged through LogHelper
     * and yields 0.
     */
    public static int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            LogHelper.logError(e);
            return 0;
        }
    }

    /**
     * 功    能：组织一些跟踪信息打到report的时间
     */
    public static void attachTrackingParams(CrashReportBuilder builder, DeviceInfo runInfo, AppState process) {
        if (builder == null || builder.toJson() == null || process == null) return;
        JSONObject reportJson = builder.toJson();
        long crashTime = reportJson.optLong(TextDecoder.decode(new byte[]{}, 65));
        int crashVersion = parseIntOrZero(lookupStringParam(StringDecoder.decode(new byte[]{}, 236)));
        String currentProcessName = ProcessNames.getProcessName(RuntimeState.getAppContext());
        // Stops unless the crash time and version are both above zero, the current process name is
        // known and differs from one decoded name, and the AppState has a non-empty name.
        if (crashTime <= 0 || crashVersion <= 0 || TextUtils.isEmpty(currentProcessName) || TextDecoder.decode(new byte[]{}, 208).equals(currentProcessName) || TextUtils.isEmpty(process.getName()))
            return;
        try {
            // Alternates decoded labels with the version, current process name, crash time and the
            // AppState's own toString output.
            String env = new StringBuilder()
                    .append(TextDecoder.decode(new byte[]{}, 69))
                    .append(crashVersion)
                    .append(StringDecoder.decode(new byte[]{}, 137))
                    .append(currentProcessName)
                    .append(TextDecoder.decode(new byte[]{}, 154))
                    .append(crashTime)
                    .append(TextDecoder.decode(new byte[]{}, 53))
                    .append(process)
                    .toString();
            // With runInfo present the string goes only into its params and is dropped if those
            // params are null; the report JSON gets it, under a different key, only when runInfo
            // is null.
            if (runInfo != null) {
                JSONObject extraJson = runInfo.getParams();
                if (extraJson != null) {
                    extraJson.put(TextDecoder.decode(new byte[]{}, 170), env);
                }
            } else {
                reportJson.put(TextDecoder.decode(new byte[]{}, 222), env);
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Returns the value only when it is a String; a missing config holder, missing map, absent key
     * or a non-String value such as an Integer all give null, which parseIntOrZero then turns into
     * 0.
     */
    public static String lookupStringParam(String key) {
        if (RuntimeState.getConfigHolder() != null) {
            Map<String, Object> extras = RuntimeState.getConfigHolder().getExtraInfo();
            if (extras != null) {
                Object param = extras.get(key);
                if (param instanceof String) {
                    return (String) param;
                }
            }
        }
        return null;
    }
}
