/*
 * Builds the body of a request to the mobile-ID URL. Each getBody call makes a new random id and a
 * formatted current time, signs them together with fixed prefix and suffix text through
 * HashUtils.digest, then puts the time, signature, id, prefix and a constant into the body
 * parameters. The id is kept in a static field shared by all instances, so it holds whatever the
 * latest getBody produced.
 */
package com.kwad.sdk.mobileid.request;

import runtime.strings.builder.impl.StringAppender;
import runtime.strings.codec.impl.Decoder;

import android.annotation.SuppressLint;

import com.stringcodec.core.decode.StringDecoder;
import com.kwad.sdk.UrlConfig;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.HashUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public final class MobileIdRequest extends BaseRequest {
    private static String requestId;

    private static String generateUuid() {
        // A random UUID with every occurrence of a fixed substring removed.
        return UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, 253), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTimestamp() {
        Date date = new Date();
        // A new SimpleDateFormat on each call avoids sharing its mutable state between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Decoder.decode(new byte[]{}, 159));
        return simpleDateFormat.format(date);
    }

    private static String getFixedPrefix() {
        return StringDecoder.decode(new byte[]{}, 78);
    }

    private static String getFixedSuffix() {
        return Decoder.decode(new byte[]{}, 23);
    }

    // 拼接前缀、时间戳、随机串与后缀后计算摘要
    private static String signParams(String t, String nonce) {
        StringBuilder builder = new StringBuilder();
        StringAppender.appendThreeStrings(builder, getFixedPrefix(), t, nonce);
        builder.append(Decoder.decode(new byte[]{}, 99));
        builder.append(getFixedSuffix());

        return HashUtils.digest(builder.toString());
    }

    @Override
    public final void buildBaseBody() {
    }

    @Override
    public final String getUrl() {
        return UrlConfig.getMobileIdUrl();
    }

    @Override
    public final JSONObject getBody() {
        // Any failure is reported and the body built so far is still returned, possibly only
        // partly filled.
        try {
            requestId = generateUuid();
            String t = currentTimestamp();
            String signature = signParams(t, requestId);

            putBody(StringDecoder.decode(new byte[]{}, 190), t);
            putBody(StringDecoder.decode(new byte[]{}, 150), signature);
            putBody(StringDecoder.decode(new byte[]{}, 174), requestId);
            putBody(StringDecoder.decode(new byte[]{}, 122), getFixedPrefix());
            putBody(StringDecoder.decode(new byte[]{}, 42), Decoder.decode(new byte[]{}, 172));

        } catch (Throwable e) {
            reportSdkCaughtException(e);
        }
        return mBodyParams;
    }
}
