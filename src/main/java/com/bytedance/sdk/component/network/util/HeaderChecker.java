/*
 * Reports whether a response header map carries a marker: it reads a value under one fixed key, or
 * failing that a second, and checks it for a fixed substring; a null map gives false.
 */
package com.bytedance.sdk.component.network.util;

import guard.text.runtime.codec.impl.OpenOptions;

import android.text.TextUtils;

import com.protect.strings.decoder.StringDecoder;

import java.util.Map;

public class HeaderChecker {

    public static boolean headerContainsMarker(Map<String, String> respHeaderMap) {
        if (respHeaderMap == null) {
            return false;
        }
        String headerValue = "";
        if (!TextUtils.isEmpty(respHeaderMap.get(StringDecoder.decode(new byte[]{}, 25)))) {
            headerValue = respHeaderMap.get(OpenOptions.decode(new byte[]{}, 165));
        } else if (!TextUtils.isEmpty(respHeaderMap.get(StringDecoder.decode(new byte[]{}, 46)))) {
            headerValue = respHeaderMap.get(StringDecoder.decode(new byte[]{}, 29));
        }
        return (headerValue.contains(OpenOptions.decode(new byte[]{}, 54)));
    }
}
