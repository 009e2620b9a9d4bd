/*
 * Gets an advertising identifier by calling a static-style method on a class resolved by name
 * through ReflectUtils, passing the Context, and falls back to the empty string on any exception.
 */
package com.kwad.sdk.core.oaid;

import stringguard.runtime.decoding.cipher.primary.OpenOptions;

import android.content.Context;

import com.textguard.decode.secondary.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

public final class ReflectOaidFetcher {
    private Context mContext;

    public ReflectOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // If the class or method is absent, or the return is not a String, the exception is
            // swallowed and str keeps its empty value.
            str = (String) ReflectUtils.callMethod(ReflectUtils.classForName(OpenOptions.decode(new byte[0], 106)),
                    OpenOptions.decode(new byte[0], 143), this.mContext);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 79));
            sb.append(str);
        } catch (Exception unused) {
        }
        return str;
    }
}
