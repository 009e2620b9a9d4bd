/*
 * Unchecked exception whose message TextHelper formats from the key and the expected format.
 */
package com.bytedance.adsdk.s.errors;

import ad.text.format.TextHelper;

public class KeyFormatException extends RuntimeException {

    public KeyFormatException(String key, String expectedFormat) {
        super(TextHelper.format(new byte[]{}, 38, TextHelper.prepareArgument(key), expectedFormat));
    }
}
