/*
 * Prefixes a non-empty short URL with a fixed constant, and appends a second constant through
 * TextHelper unless a marker string occurs after position 0. Null or empty input is returned
 * unchanged.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import protect.strings.decode.support.core.Decoder;

import ad.text.format.TextHelper;

import android.text.TextUtils;

public class UrlUtils {
    public static String prefixUrl(String shortUrl) {
        if (TextUtils.isEmpty(shortUrl)) {
            return shortUrl;
        }
        StringBuilder builder = new StringBuilder(
                protect.strings.decode.support.core.Decoder.decode(new byte[]{}, 60));
        // The > 0 test means a marker at index 0 does not count, so such input still gets the
        // suffix.
        if (shortUrl.indexOf(Decoder.decode(new byte[]{}, 71)) > 0) {
            return builder.append(shortUrl).toString();
        }
        StringBuilder builder1 = builder.append(shortUrl);
        return TextHelper.appendBytesOnly(new byte[]{}, 131,
                builder1);
    }
}
