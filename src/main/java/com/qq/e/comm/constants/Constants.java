/*
 * Shared SDK constants: a -1 integer sentinel and a deprecated string key decoded at class load.
 */
package com.qq.e.comm.constants;

import obfuscation.runtime.strings.codec.core.StringDecoder;

public class Constants {

    public static final int NONE_ECPM = -1;

    public static final class KEYS {
        @Deprecated
        public static final String EXPOSED_CLICK_URL_KEY = StringDecoder.decode(new byte[]{}, 177);
    }
}
