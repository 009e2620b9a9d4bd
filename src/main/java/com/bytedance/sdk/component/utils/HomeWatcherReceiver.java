/*
 * Receives a broadcast and logs its action; when the action equals one expected value, it reads a
 * string extra from the intent and compares it with three known values, writing a debug line for
 * whichever matches. Any Throwable raised while handling is caught and logged as an error instead
 * of escaping onReceive.
 */
package com.bytedance.sdk.component.utils;

import textcrypt.runtime.support.codec.decoder.Decoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.stringcrypt.runtime.codec.StringDecoder;

public class HomeWatcherReceiver extends BroadcastReceiver {

    private Listener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored before the try block, so getAction is only called on a real
        // intent.
        if (intent == null) {
            return;
        }
        try {
            String action = intent.getAction();
            // Every received action is logged, and String.valueOf turns a missing action into the
            // text null instead of failing the concatenation.
            LogUtils.debug(Decoder.decode(new byte[]{83, 67, 100, 73, 73, 72, 111, 104, 85, 74, 55, 88, 122, 90, 112, 120, 10}, 144), StringDecoder.decode(new byte[]{}, 72).concat(String.valueOf(action)));
            // Comparing with the constant first means a null action simply fails the match rather
            // than throwing.
            if (StringDecoder.decode(new byte[]{-125, -19, -117, -12, -109, -60, -78, 55, 126, 124, 58, -58, -32, -34, -110, 100, -121, 107, -96, -86, 12, 52, -123, 10, 101, -78, -91, -117, 80, -85, 58, 65, 4, 121, 100, -99, 92, -13, 109, -7, -98, 81}, 81).equals(action)) {
                String stringExtra = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 211));
                LogUtils.debug(StringDecoder.decode(new byte[]{-56, -89, -56, -96, -6, -95, -48, 30, 87, 77, 26, -15}, 228), StringDecoder.decode(new byte[]{}, 250).concat(String.valueOf(stringExtra)));
                // The extra is also compared constant-first, so an intent without that extra falls
                // through all three branches without logging a match.
                if (Decoder.decode(new byte[]{54, 73, 102, 111, 103, 79, 79, 52, 48, 119, 61, 61, 10}, 124).equals(stringExtra)) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{-62, -83, -62, -86, -16, -85, -38, 20, 93, 71, 16, -5}, 157), StringDecoder.decode(new byte[]{}, 66));
                    if (listener != null) {
                        return;
                    }
                } else if (StringDecoder.decode(new byte[]{}, 138).equals(stringExtra)) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{-56, -89, -56, -96, -6, -95, -48, 30, 87, 77, 26, -15}, 92), Decoder.decode(new byte[]{48, 114, 51, 82, 117, 53, 80, 100, 118, 88, 77, 103, 80, 121, 51, 99, 43, 57, 122, 98, 98, 73, 100, 54, 111, 101, 82, 68, 74, 47, 86, 88, 70, 79, 84, 102, 50, 68, 110, 118, 86, 70, 115, 111, 98, 48, 83, 78, 90, 117, 65, 61, 10}, 31));
                    if (listener != null) {
                        return;
                    }
                } else if (StringDecoder.decode(new byte[]{}, 152).equals(stringExtra)) {
                    LogUtils.debug(StringDecoder.decode(new byte[]{-30, -115, -30, -118, -48, -117, -6, 52, 125, 103, 48, -37}, 205), StringDecoder.decode(new byte[]{}, 124));
                }
            }
        } catch (Throwable e) {
            // Only a fixed message is logged here; the caught Throwable itself is not passed to
            // the logger.
            LogUtils.error(StringDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 77));
        }
    }

    public interface Listener {
    }

}
