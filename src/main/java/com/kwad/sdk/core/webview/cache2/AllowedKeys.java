/*
 * Keeps a fixed list of key strings, built once when the class loads, and answers whether a given
 * key is one of them.
 */
package com.kwad.sdk.core.webview.cache2;

import shield.core.strings.impl.codec.Decoder;

import com.guard.runtime.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class AllowedKeys {

    /**
     * Filled only by the static block below and never changed afterwards, so every lookup sees the
     * same entries in the order they were added.
     */
    private static final List<String> allowedKeys = new ArrayList<>();

    static {
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 20));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 4));
        allowedKeys.add(Decoder.decode(new byte[]{}, 250));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 85));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 107));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 173));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 233));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 143));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 215));
        allowedKeys.add(Decoder.decode(new byte[]{}, 95));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 48));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 125));
        allowedKeys.add(StringDecoder.decode(new byte[]{}, 98));
        allowedKeys.add(Decoder.decode(new byte[]{}, 158));
        allowedKeys.add(Decoder.decode(new byte[]{}, 155));
    }

    /**
     * Returns true only for an exact, case-sensitive match with one of the entries, because
     * List.contains compares with equals; each call scans the list from the start.
     */
    public static boolean isAllowedKey(String key) {
        return allowedKeys.contains(key);
    }
}
