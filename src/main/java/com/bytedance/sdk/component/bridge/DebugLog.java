/*
 * Static helpers that build log text for the bridge. A static flag set through setDebugEnabled
 * decides whether formatLog also appends the message with its first and last characters removed.
 */
package com.bytedance.sdk.component.bridge;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.stringcodec.text.runtime.StringDecoder;

public class DebugLog {

    private static boolean debugEnabled;

    /**
     * Puts the code carried by a BridgeException, or 0 for any other throwable, between two
     * decoded fragments.
     */
    public static String describeThrowable(Throwable throwable) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 35)).append(throwable instanceof BridgeException ? ((BridgeException) throwable).code : 0);
        return TextHelper.appendBytesOnly(new byte[]{}, 37, builder);
    }

    public static String formatLog(String message) {
        String result;
        if (TextUtils.isEmpty(message)) {
            return StringDecoder.decode(new byte[]{}, 121);
        }
        // With debug on, the outer characters are cut off: the message "{x}" gives "x". With debug
        // off, the result is always empty.
        String trimmed = debugEnabled ? message.substring(1, message.length() - 1) : "";
        String prefixed = new StringBuilder(StringDecoder.decode(new byte[]{}, 81)).append(message).toString();
        // trimmed is empty when debug is off or the message is two characters long, and that
        // selects the shorter format without the trimmed part.
        if (!trimmed.isEmpty()) {
            StringBuilder sb = TextHelper.newBuilderFrom(prefixed);
            TextHelper.appendBytesStringAlt(new byte[]{}, 121, sb, trimmed);
            result = TextHelper.appendBytesOnly(new byte[]{}, 76, sb);
        } else {
            StringBuilder sb2 = TextHelper.newBuilderFrom(prefixed);
            result = TextHelper.appendBytesOnly(new byte[]{}, 245, sb2);
        }
        return result;
    }

    /**
     * Wraps the error's code in a BridgeException so it is formatted the same way as a thrown
     * exception.
     */
    public static String formatError(BridgeError error) {
        return describeThrowable(new BridgeException(error.code));
    }

    public static String getDefaultTag() {
        return "";
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

}
