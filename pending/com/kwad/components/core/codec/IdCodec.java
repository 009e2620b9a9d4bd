/*
 * Maps long IDs to text and back through one shared BlockCipher; encode removes a fixed substring
 * from outputs that end with a fixed suffix.
 */
package com.kwad.components.core.codec;

import com.guard.strings.runtime.StringDecoder;

public final class IdCodec {
    public static long decode(String str) {
        return getCipher().decode2(str);
    }

    private static BlockCipher getCipher(){
        return CipherHolder.getCipher();
    }

    public static String encode(long value) {
        String str = getCipher().encode(value);
        if (str.endsWith(StringDecoder.decode(new byte[]{15}, 201)))
            return str.replace(obfuscation.text.support.decoding.impl.StringDecoder.decode(new byte[]{}, 173), "");
        else
            return str;
    }


    /**
     * Holder class: the cipher is built when the JVM first initialises this class on a getCipher
     * call, then reused.
     */
    public static final class CipherHolder {
        private static final BlockCipher cipher = BlockCipher.create(new int[]{});
        public static BlockCipher getCipher() {
            return cipher;
        }
    }
}
