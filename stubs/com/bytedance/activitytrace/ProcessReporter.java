// Stand-in for the bundled ad SDK class com.bytedance.activitytrace.ProcessReporter: the process report, the base
// loader's fields only; only the members its callers use.
package com.bytedance.activitytrace;

import android.content.Context;

import com.bytedance.vf.core.AppState;

public class ProcessReporter extends BaseLoader {
    public ProcessReporter(Context context, ActivityTracker tracker, BatteryMonitor monitor) {
        super(AppState.PROCESS, context, tracker, monitor);
    }
}
