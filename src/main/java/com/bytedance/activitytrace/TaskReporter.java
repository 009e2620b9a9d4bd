/*
 * Builds the report for the AppState.TASK type from the base loader's output. It adds two fixed
 * fields and the inherited cached values. Then device info, merged with the extra info and the
 * configured device parameters and tagged with the event name, is attached, and the tracking
 * parameters for the inherited type come last.
 */
package com.bytedance.activitytrace;

import guard.runtime.strings.codec.impl.StringDecoder;

import android.content.Context;

import com.bytedance.vf.core.AppState;
import com.bytedance.vf.core.RuntimeState;
import com.bytedance.vf.device.CrashReportBuilder;
import com.bytedance.vf.device.DeviceInfo;
import com.bytedance.process.memory.ParamUtils;
import com.shield.text.codec.TextDecoder;

/**
 * 在基类生成的上报数据上追加固定字段与设备信息。
 */
public class TaskReporter extends BaseLoader {
    public TaskReporter(Context context, ActivityTracker tracker, BatteryMonitor monitor) {
        super(AppState.TASK, context, tracker, monitor);
    }

    @Override
    public CrashReportBuilder build(CrashReportBuilder header) {
        CrashReportBuilder builder = super.build(header);
        // These fixed fields go in before putCachedValues, so they are present by the time the
        // cached values and device info are added.
        builder.put(StringDecoder.decode(new byte[]{}, 3), 1);
        builder.put(TextDecoder.decode(new byte[]{}, 42), TextDecoder.decode(new byte[]{}, 86));
        putCachedValues(builder);
        DeviceInfo info = DeviceInfo.collect(context);
        info.mergeParams(RuntimeState.getConfigHolder().getExtraInfo());
        info.mergeParams(RuntimeState.getConfigHolder().getConfig().getDeviceParams());
        info.putEventName(getEventName());
        builder.putEventInfo(info);
        ParamUtils.attachTrackingParams(builder, info, type);
        return builder;
    }
}
