/*
 * Builds the report for the AppState.ACTIVITY type from the base loader's output. Device info is
 * collected, merged with the extra info and the configured device parameters, tagged with the
 * event name and attached. Then the cached process name and the tracking parameters for the
 * inherited type are added.
 */
package com.bytedance.activitytrace;

import guard.runtime.strings.codec.impl.StringDecoder;

import android.content.Context;

import com.bytedance.vf.core.AppState;
import com.bytedance.vf.core.RuntimeState;
import com.bytedance.vf.device.CrashReportBuilder;
import com.bytedance.vf.device.DeviceInfo;
import com.bytedance.process.memory.ParamUtils;
import com.bytedance.process.memory.ProcessMonitor;

/**
 * 在基类生成的上报数据上追加设备信息与进程信息。
 */
public class ActivityReporter extends BaseLoader {
    public ActivityReporter(Context context, ActivityTracker tracker, BatteryMonitor monitor) {
        super(AppState.ACTIVITY, context, tracker, monitor);
    }

    @Override
    public CrashReportBuilder build(CrashReportBuilder header) {
        CrashReportBuilder builder = super.build(header);
        DeviceInfo info = DeviceInfo.collect(context);
        info.mergeParams(RuntimeState.getConfigHolder().getExtraInfo());
        info.mergeParams(RuntimeState.getConfigHolder().getConfig().getDeviceParams());
        info.putEventName(getEventName());
        builder.putEventInfo(info);
        builder.put(StringDecoder.decode(new byte[]{}, 170), ProcessMonitor.getCachedProcessName(context));
        // Runs last, so it receives both the finished builder and the fully merged device info.
        ParamUtils.attachTrackingParams(builder, info, type);
        return builder;
    }
}
