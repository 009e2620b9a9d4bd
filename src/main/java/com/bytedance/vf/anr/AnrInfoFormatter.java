/*
 * Turns an ActivityManager.ProcessErrorStateInfo into text. It appends condition, processName,
 * pid, uid, tag, shortMsg and longMsg in that fixed order, each between its own decoded prefix and
 * suffix. The builder then goes to TextHelper.appendBytesOnly, whose result is returned.
 * StringBuilder appends a null String field as the text null, while a null info throws
 * NullPointerException at the first field access.
 */
package com.bytedance.vf.anr;

import ad.text.format.TextHelper;

import protect.strings.codec.core.impl.Decoder;

import android.app.ActivityManager;

import com.shield.text.codec.StringDecoder;

public class AnrInfoFormatter {

    public static String format(ActivityManager.ProcessErrorStateInfo info) {
        StringBuilder msg = new StringBuilder();
        // A decoded header comes first, ahead of every field.
        msg.append(StringDecoder.decode(new byte[]{}, 51));

        msg.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 32)).append(info.condition).append(
                StringDecoder.decode(new byte[]{}, 104)).toString());
        msg.append(new StringBuilder(Decoder.decode(new byte[]{}, 217)).append(info.processName).append(StringDecoder.decode(new byte[]{},
                209)).toString());
        msg.append(new StringBuilder(Decoder.decode(new byte[]{}, 97)).append(info.pid).append(Decoder.decode(new byte[]{}, 37)).toString());
        msg.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 53)).append(info.uid).append(Decoder.decode(new byte[]{}, 31)).toString());
        msg.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 206)).append(info.tag).append(
                StringDecoder.decode(new byte[]{}, 241)).toString());
        msg.append(new StringBuilder(Decoder.decode(new byte[]{}, 86)).append(info.shortMsg).append(Decoder.decode(new byte[]{}, 216)).toString());
        msg.append(new StringBuilder(Decoder.decode(new byte[]{}, 45)).append(info.longMsg).append(StringDecoder.decode(new byte[]{}, 23)).toString());
        return TextHelper.appendBytesOnly(new byte[]{}, 151, msg);
    }

}
