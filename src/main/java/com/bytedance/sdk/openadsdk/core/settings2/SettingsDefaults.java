/*
 * Holds shared static key strings and the fallback timeout and enabled values that ConfigEntry
 * reads during construction and parsing. They are mutable statics, and left unassigned they are 0
 * and false.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.cipher.strings.runtime.StringDecoder;

import stringguard.runtime.codec.text.impl.TextDecoder;

public class SettingsDefaults {

    public static String keyTimeout = TextDecoder.decode(new byte[] {}, 52);
    public static String keyValue = StringDecoder.decode(new byte[] {}, 186);
    public static String keyExtra = TextDecoder.decode(new byte[] {}, 208);
    public static String keyName = StringDecoder.decode(new byte[] {}, 118);

    public static int defaultTimeout;
    public static boolean defaultEnabled;
}
