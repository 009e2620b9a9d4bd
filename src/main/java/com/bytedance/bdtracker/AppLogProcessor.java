/*
 * Sends log records to Android's Log at a priority chosen by each record's level, and on
 * construction logs one record describing the given tracker configuration.
 */
package com.bytedance.bdtracker;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.textcodec.strings.decode.TextDecoder;

public class AppLogProcessor implements ILogProcessor {

    /**
     * The startup record has level 1, so onLog sends it down the default debug branch; it carries
     * the config's appId, the constructing thread's name and a message built from the config
     * details.
     */
    public AppLogProcessor(TrackerConfig configInternal) {
        onLog(LogInfo.builder().appId(configInternal.appId).level(1).thread(Thread.currentThread().getName()).message(CrashReporter.newBuilder(TextDecoder.decode(new byte[]{}, 76)).append(configInternal.details).toString()).build());
    }

    @Override
    public void onLog(LogInfo logInfo) {
        // Only levels 3, 4 and 5 pass the record's throwable along; level 2 and the default branch
        // log the text alone.
        switch (logInfo.getLevel()) {
            case 2:
                Log.i(TextDecoder.decode(new byte[]{}, 160), logInfo.toLiteString());
                break;
            case 3:
                Log.w(StringDecoder.decode(new byte[]{}, 197), logInfo.toLiteString(), logInfo.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(StringDecoder.decode(new byte[]{}, 122), logInfo.toLiteString(), logInfo.getThrowable());
                break;
            default:
                Log.d(TextDecoder.decode(new byte[]{}, 46), logInfo.toLiteString());
                break;
        }

    }
}
