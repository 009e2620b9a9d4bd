/*
 * Holds a fixed set of decoded strings that is built once when the class loads and is handed out
 * through getKeys. The static block has finished before any caller can reach getKeys, so callers
 * see the full set.
 */
package com.bytedance.process.memory;

import stringguard.runtime.text.codec.impl.StringDecoder;

import com.textguard.codec.core.TextDecoder;

import java.util.HashSet;
import java.util.Set;

public final class ReservedKeys {
    /**
     * A HashSet keeps one copy of equal strings, and several add calls below repeat the same
     * arguments, so the final size can be smaller than the number of add calls.
     */
    private static final Set<String> keys = new HashSet<>();

    static {
        keys.add(StringDecoder.decode(new byte[]{}, 150));
        keys.add(StringDecoder.decode(new byte[]{}, 225));
        keys.add(TextDecoder.decode(new byte[]{}, 95));
        keys.add(TextDecoder.decode(new byte[]{}, 234));
        keys.add(TextDecoder.decode(new byte[]{}, 70));
        keys.add(StringDecoder.decode(new byte[]{}, 122));
        keys.add(StringDecoder.decode(new byte[]{}, 220));
        keys.add(TextDecoder.decode(new byte[]{}, 181));
        keys.add(TextDecoder.decode(new byte[]{}, 130));
        keys.add(StringDecoder.decode(new byte[]{}, 4));
        keys.add(StringDecoder.decode(new byte[]{}, 117));
        keys.add(StringDecoder.decode(new byte[]{}, 117));
        keys.add(StringDecoder.decode(new byte[]{}, 137));
        keys.add(TextDecoder.decode(new byte[]{}, 172));
        keys.add(TextDecoder.decode(new byte[]{}, 114));
        keys.add(StringDecoder.decode(new byte[]{}, 138));
        keys.add(TextDecoder.decode(new byte[]{}, 93));
        keys.add(TextDecoder.decode(new byte[]{}, 241));
        keys.add(TextDecoder.decode(new byte[]{}, 244));
        keys.add(TextDecoder.decode(new byte[]{}, 107));
        keys.add(TextDecoder.decode(new byte[]{}, 111));
        keys.add(StringDecoder.decode(new byte[]{}, 252));
        keys.add(TextDecoder.decode(new byte[]{}, 165));
        keys.add(StringDecoder.decode(new byte[]{}, 217));
        keys.add(StringDecoder.decode(new byte[]{}, 124));
        keys.add(StringDecoder.decode(new byte[]{}, 122));
        keys.add(TextDecoder.decode(new byte[]{}, 222));
        keys.add(StringDecoder.decode(new byte[]{}, 179));
        keys.add(TextDecoder.decode(new byte[]{}, 196));
        keys.add(StringDecoder.decode(new byte[]{}, 177));
        keys.add(TextDecoder.decode(new byte[]{}, 200));
        keys.add(TextDecoder.decode(new byte[]{}, 223));
        keys.add(TextDecoder.decode(new byte[]{}, 88));
    }

    /**
     * Returns the shared static set itself, so a change one caller makes to it is seen by every
     * later caller.
     */
    public static Set<String> getKeys() {
        return keys;
    }
}
