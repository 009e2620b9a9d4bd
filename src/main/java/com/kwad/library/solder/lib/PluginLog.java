/*
 * Writes error logs through Logger2, and each of the three e overloads formats its text through
 * buildMessage. buildMessage wraps the tag and message in fixed decoded fragments.
 */
package com.kwad.library.solder.lib;

import ad.text.format.TextHelper;
import guard.log.core.base.util.impl.Logger2;
import guard.text.decode.bytes.impl.ByteDecoder;

import com.shield.text.codec.StringDecoder;

public final class PluginLog {

    private static String buildMessage(String tag, String msg) {
        StringBuilder sb2 = new StringBuilder(ByteDecoder.decode(new byte[]{}, 192));
        sb2.append(tag);
        TextHelper.appendBytesStringAlt(new byte[]{}, 43, sb2, msg);
        sb2.append(StringDecoder.decode(new byte[]{}, 17)).append(empty());
        return sb2.toString();
    }

    public static void e(String tag, String msg) {
        Logger2.printError(ByteDecoder.decode(new byte[]{}, 46), buildMessage(tag, msg));
    }

    /**
     * No message is given here, so buildMessage receives an empty string and the throwable is
     * passed along separately.
     */
    public static void e(String tag, Throwable throwable) {
        Logger2.printException(StringDecoder.decode(new byte[]{}, 48), buildMessage(tag, ""), throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Logger2.printException(StringDecoder.decode(new byte[]{}, 30), buildMessage(tag, msg), throwable);
    }

    private static String empty() {
        return "";
    }
}
