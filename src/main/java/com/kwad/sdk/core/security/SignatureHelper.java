/*
 * Signs a request by building a source string from the URL path, a separator, the query parameters
 * sorted and rejoined, and the body. The string is passed to KWEGIDDFP.doSign and the result is
 * stored in a header. Each failure path yields an empty signature instead of an exception.
 */
package com.kwad.sdk.core.security;

import obfuscation.support.strings.codec.impl.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.stringcodec.runtime.decode.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

/**
 * 请求签名工具类
 */
public final class SignatureHelper {

    private static String buildSignSource(final String str, final String body) {
        Uri uri = Uri.parse(str);
        StringBuilder sb = new StringBuilder().append(uri.getPath());
        sb.append(Decoder.decode(new byte[]{}, 46));
        // Sorting makes the source independent of the order in which parameters appear in the URL.
        sb.append(sortQuery(uri.getQuery()));
        return TextHelper.appendDecodedAndBuild(new byte[]{118}, 90, sb, body);
    }

    public static void sign(final String str, final Map<String, String> headers, final String body) {
        String signResult = doSign(buildSignSource(str, body));
        // The header is written even when signing fails, with an empty value in that case.
        headers.put(StringDecoder.decode(new byte[]{}, 206), signResult);
    }

    /**
     * A null or empty query becomes an empty string, so a URL without a query can still be signed.
     */
    private static String sortQuery(final String query) {
        if (TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }
        String[] queryArray = query.split(Decoder.decode(new byte[]{}, 207));
        // Sorts the whole split pieces lexicographically, so a piece starting with "a" comes
        // before one starting with "x" whatever their values.
        Arrays.sort(queryArray);
        return TextUtils.join(StringDecoder.decode(new byte[]{}, 228), queryArray);
    }

    /**
     * 签名
     */
    private static String doSign(final String sourceData) {
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        // With no context or an empty source, signing is skipped and the empty string is returned.
        if (context == null || TextUtils.isEmpty(sourceData)) {
            return emptyIfNull(null);
        }
        try {
            String signResult = KWEGIDDFP.doSign(context, sourceData);
            if (signResult == null) {
                return emptyIfNull(null);
            }
            return signResult;
        } catch (Throwable throwable) {
            // Signer errors are reported and swallowed, so sign never throws from here.
            ServiceProvider.reportSdkCaughtException(throwable);
            return emptyIfNull(null);
        }
    }

    private static String emptyIfNull(final String str) {
        return str == null ? "" : str;
    }
}
