/*
 * Holds an error report parsed from JSON: a numeric code and type, a textual reason and a
 * resultType string. The is-methods test resultType with TextUtils.equals, which accepts null, so
 * an absent resultType makes every one of them false. getErrorReasonCode reads the textual reason
 * as a number.
 */
package com.kwad.components.core.webview.tachikoma.model;

import obfuscated.text.support.runtime.decoding.Decoder;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.ksad.json.annotation.KsJson;
import com.obfuscation.strings.runtime.StringDecoder;

@KsJson
public class TKErrorInfo extends JsonParseable {
    public int errorCode;
    public String errorReason;
    public int errorType;
    public String resultType;

    // Each check compares resultType with one encoded result value.
    public final boolean isFailed() {
        return TextUtils.equals(Decoder.decode(new byte[]{}, 136), this.resultType);
    }

    public final boolean isSecondResultType() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 182), this.resultType);
    }

    public final boolean isThirdResultType() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 34), this.resultType);
    }

    public final boolean isFourthResultType() {
        return TextUtils.equals(Decoder.decode(new byte[]{}, 228), this.resultType);
    }

    public final boolean isFifthResultType() {
        return TextUtils.equals(Decoder.decode(new byte[]{}, 124), this.resultType);
    }

    public final boolean isSixthResultType() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 24), this.resultType);
    }

    public final int getErrorReasonCode() {
        try {
            // errorReason is parsed as a long and narrowed to int, which keeps only the low 32
            // bits: "42" gives 42, and "4294967338" also gives 42.
            return (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            Logger2.printStackTrace(e);
            return 0;
        }
    }
}
