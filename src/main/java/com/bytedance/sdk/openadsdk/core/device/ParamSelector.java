package com.bytedance.sdk.openadsdk.core.device;

import protect.strings.runtime.codec.primary.StringDecoder;

import android.text.TextUtils;

import java.util.Map;

public class ParamSelector {

    public static String selectValue(Map<String, String> mapping) {
        // null check
        if (null == mapping || mapping.isEmpty()) {
            return null;
        }

        // select key depending on whether the checked entry has a value
        String key = TextUtils.isEmpty(mapping.get(StringDecoder.decode(new byte[] {}, 57
        ))) ? StringDecoder.decode(new byte[] {}, 219
        ) : StringDecoder.decode(new byte[] {}, 78
        );
        return mapping.get(key);
    }
}
