/*
 * Builds a request URL by joining the configured API host with a path, falling back to a fixed
 * prefix when no host is set.
 */
package com.bytedance.sdk.openadsdk.core.appinfo;

import protect.runtime.strings.codec.impl.Decoder;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

public class UrlBuilder {
    public static String buildUrl(String path) {
        String host = AppContextHolder.getSettings().getApiHost();
        if (TextUtils.isEmpty(host)) {
            // String.valueOf turns a null path into the text null rather than throwing.
            return Decoder.decode(new byte[]{}, 182).concat(String.valueOf(path));
        }
        return TextHelper.concatTwoStrings(host, path);
    }
}
