/*
 * Listens for binder events and records one string, the oaid field. Only a bundle event with code
 * 0 and a non-null bundle updates it, and primitive events are ignored.
 */
package com.bytedance.dr.honor;

import ad.text.format.TextHelper;

import android.os.Bundle;

import com.strings.codec.core.StringDecoder;
import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CrashReporter;
import com.bytedance.dr.aidl.IEventListener;

public class HonorStringCallback extends IEventListener.Stub {
    /**
     * Starts as the empty string and is volatile, so a value written from the event callback is
     * seen by the thread that reads it.
     */
    public volatile String oaid = "";

    @Override
    public void onPrimitiveEvent(int event, long timestamp, boolean arg1, float arg2,
                                 double arg3, String arg4) {
    }

    @Override
    public void onBundleEvent(int event, Bundle bundle) {
        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesAndInt(new byte[]{}, 21, builder, event);
        logger.debug(builder.append(StringDecoder.decode(new byte[]{}, 113)).append(bundle).toString());
        if (event == 0 && bundle != null) {
            // Bundle.getString returns null when the key is missing, so such a bundle replaces the
            // empty default with null rather than leaving it unchanged.
            oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 31));
            LoggerImpl.global().debug(CrashReporter.createBuilder(StringDecoder.decode(new byte[]{}, 56)).append(oaid).toString());
        }
    }
}
