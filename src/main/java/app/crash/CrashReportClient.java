/*
 * Connects a crash SDK's client callbacks to app debug logging and to a Umeng crash module. When a
 * crash log is generated, the content is logged and sent on as an error event, while the upload
 * and client-process hooks pass the file through or do nothing. onGetCallbackInfo reads three
 * static fields of a class found by reflection (a case-ID list, a UMCrashCallback and a Context)
 * and answers one of three decoded type strings. It returns a JSON list of case IDs, a case ID
 * from a static method, or the callback's message capped at 256 bytes, and null on any other type
 * or failure.
 */
package app.crash;

import ad.util.log.AppLog;
import ad.text.format.TextHelper;
import app.util.text.codec.impl.TextDecoder;

import android.content.Context;
import android.util.Log;

import com.vendor.common.text.StringDecoder;
import com.welvoro.analytics.UmengAnalyticsHelper;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReportClient implements ICrashClient {
    @Override
    public void onLogGenerated(File logFile, String content) {

        StringBuilder builder = new StringBuilder();
        // The message starts from content, and the separator and file path are appended after it,
        // so the file path always comes last.
        TextHelper.appendString(new byte[]{}, 122, builder, content);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 101), builder.append(TextDecoder.decode(new byte[]{}, 161)).append(logFile.toString()).toString());

        // The raw content goes to the error event as it is, not the decorated log message.
        UmengAnalyticsHelper.reportErrorEvent(content);
    }

    @Override
    public void onClientProcessLogGenerated(String processName, File logFile, String logType) {

    }

    @Override
    public File onBeforeUploadLog(File logFile) {
        // Returning the same file means the SDK uploads the log unchanged.
        return logFile;
    }


    @Override
    public String onGetCallbackInfo(String type, boolean isNativeCrash) {

        try {
            // Reads the crash SDK's internal state by reflection
            Class<?> clsCrashReport = Class.forName(StringDecoder.decode(new byte[]{}, 135));
            // All three fields are static, so each is read with get(null) and needs no instance.
            Field fieldObj = clsCrashReport.getDeclaredField(StringDecoder.decode(new byte[]{}, 245));
            fieldObj.setAccessible(true);
            // The unchecked cast only fails if the field holds something else; that
            // ClassCastException, or an NPE from size() on a null list, is caught by the outer
            // handler and gives null.
            final ArrayList<String> caseIdList = (ArrayList<String>) fieldObj.get(null);
            fieldObj = clsCrashReport.getDeclaredField(TextDecoder.decode(new byte[]{}, 136));
            fieldObj.setAccessible(true);
            UMCrashCallback callback = (UMCrashCallback) fieldObj.get(null);
            fieldObj = clsCrashReport.getDeclaredField(TextDecoder.decode(new byte[]{}, 171));
            fieldObj.setAccessible(true);
            Context context = (Context) fieldObj.get(null);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 175), TextDecoder.decode(new byte[]{}, 168) + caseIdList.size() + StringDecoder.decode(new byte[]{}, 190) + callback + TextDecoder.decode(new byte[]{}, 106) + context);
            if (TextDecoder.decode(new byte[]{}, 141).equals(type)) {
                // An empty case-ID list yields null rather than a JSON object with an empty array.
                if (caseIdList.size() <= 0)
                    return null;
                try {
                    JSONObject joUpCaseId = new JSONObject();
                    // The top-level object holds a numeric 0 and a fixed string, and then the
                    // array of case IDs.
                    joUpCaseId.put(TextDecoder.decode(new byte[]{}, 239), 0);
                    joUpCaseId.put(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 13));

                    JSONArray jaCaseIds = new JSONArray();
                    for (int i = 0; i < caseIdList.size(); i++) {
                        String caseId = caseIdList.get(i);
                        // Null entries are skipped, so the array can be shorter than the list; for
                        // example, [a, null, b] gives two objects.
                        if (caseId != null) {
                            JSONObject joCaseId = new JSONObject();
                            joCaseId.put(StringDecoder.decode(new byte[]{}, 103), caseId);
                            jaCaseIds.put(joCaseId);
                        }
                    }
                    joUpCaseId.put(TextDecoder.decode(new byte[]{}, 198), jaCaseIds);
                    String jsonString = joUpCaseId.toString();
                    // A logging failure is swallowed so the JSON is still returned.
                    try {
                        Log.i(StringDecoder.decode(new byte[]{}, 13), TextDecoder.decode(new byte[]{}, 72) + jsonString);
                    } catch (Throwable ignore) {
                    }
                    return jsonString;
                } catch (Throwable e) {
                    return null;
                }
            } else if (TextDecoder.decode(new byte[]{}, 78).equals(type)) {
                Method methodGetCaseId = clsCrashReport.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 98), Context.class);
                methodGetCaseId.setAccessible(true);
                // The reflected method is static, so it is invoked with a null receiver and the
                // context read above.
                String caseId = (String) methodGetCaseId.invoke(null, context);
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 240) + caseId);
                return (caseId);
            } else if (TextDecoder.decode(new byte[]{}, 69).equals(type)) {
                if (callback != null) {
                    String errorMessage = callback.onCallback();
                    if (null == errorMessage) {
                        return null;
                    } else if (errorMessage.trim().getBytes().length > 256) {
                        errorMessage = UMCrashUtils.splitByByte(errorMessage, 256);
                    }
                    return errorMessage;
                } else {
                    return null;
                }
            }

        } catch (Throwable t) {
            // Any reflection failure, such as a missing class, field or method, lands here and
            // falls through to return null.
            t.printStackTrace();
            AppLog.debug(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 26) + t);
        }
        // A type that matches none of the three strings also ends here.
        return null;
    }

    @Override
    public void onAddCrashStats(String key, int cacheSize, int crashCount) {

        StringBuilder builder = new StringBuilder();
        // The key, cacheSize and crashCount are joined only into a debug message; no stats are
        // stored.
        TextHelper.appendString(new byte[]{}, 240, builder, key);
        TextHelper.appendInt(new byte[]{}, 46, builder, cacheSize);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 7), builder.append(StringDecoder.decode(new byte[]{}, 56)).append(crashCount).toString());
    }

    @Override
    public void onCrashRestarting(boolean useSafemode) {

        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 233), TextDecoder.decode(new byte[]{}, 107) + useSafemode);
    }
}
