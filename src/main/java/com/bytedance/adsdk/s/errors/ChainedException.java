/*
 * Unchecked exception whose message is a decoded prefix joined to the given message, keeping the
 * cause.
 */
package com.bytedance.adsdk.s.errors;

import com.strings.codec.runtime.TextDecoder;

public class ChainedException extends RuntimeException {

    public ChainedException(String message, Throwable cause) {
        // String.valueOf turns a null message into the text "null", so concat never gets null.
        super(TextDecoder.decode(new byte[]{}, 182).concat(String.valueOf(message)), cause);
    }
}
