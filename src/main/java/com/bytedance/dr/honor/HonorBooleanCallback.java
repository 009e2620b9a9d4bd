/*
 * Listens for binder events and records one boolean flag. Only a bundle event with code 0 and a
 * non-null bundle updates it, and primitive events are ignored entirely.
 */
package com.bytedance.dr.honor;

import ad.text.format.TextHelper;

import android.os.Bundle;

import com.strings.codec.core.StringDecoder;
import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CrashReporter;
import com.bytedance.dr.aidl.IEventListener;
import sdk.text.decoder.base.impl.Decoder;

public class HonorBooleanCallback extends IEventListener.Stub {
    /**
     * Volatile so that a write from the event callback is visible to whichever thread reads the
     * flag afterwards; it stays false until a qualifying event arrives.
     */
    public volatile boolean flag = false;

    @Override
    public void onPrimitiveEvent(int event, long timestamp, boolean arg1, float arg2,
                                 double arg3, String arg4) {
    }

    @Override
    public void onBundleEvent(int event, Bundle bundle) {
        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesAndInt(new byte[]{}, 205, builder, event);
        logger.debug(builder.append(Decoder.decode(new byte[]{}, 236)).append(bundle).toString());
        // Other event codes are logged but change nothing. Bundle.getBoolean returns false when
        // the key is absent, so a bundle without the key resets flag to false.
        if (event == 0 && bundle != null) {
            flag = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 102));
            LoggerImpl.global().debug(CrashReporter.createBuilder(Decoder.decode(new byte[]{}, 119)).append(flag).toString());
        }
    }
}
