/*
 * Implements RequestCryptor for report traffic. encrypt gzips the body, encrypts it with
 * KeyProvider key 0 and encodes it to text, and getResponseData reverses those steps. putHeaders
 * adds an app key header and a fixed header, and sendReport passes signing to SignatureHelper.
 */
package com.kwad.sdk.core.security;

import obfuscation.support.strings.codec.impl.Decoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.stringcodec.runtime.decode.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppIdentityUtils;
import com.kwad.sdk.utils.KeyProvider;
import com.kwad.sdk.core.codec.EncodingUtils;

import java.util.Map;

// 上报数据加解密
public final class ReportEncryptor implements RequestCryptor {

    // 由 Context 计算得到, 首次使用时缓存
    private static String cachedAppKey;

    /**
     * Returns the package name plus the identity suffix, cached after the first success. Without a
     * context it returns an empty string and leaves the cache unset, so a later call tries again.
     */
    private static String getAppKey() {
        if (!TextUtils.isEmpty(cachedAppKey)) {
            return cachedAppKey;
        }
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        if (context == null) {
            return "";
        }
        return cachedAppKey = context.getPackageName() + AppIdentityUtils.getIdentitySuffix(context);
    }


    @Override
    public void sendReport(final String str, final Map<String, String> headers, final String body) {
        SignatureHelper.sign(str, headers, body);
    }

    @Override
    public String encrypt(final String src) {
        try {
            byte[] keyBytes = KeyProvider.getKey(0).getBytes(StringDecoder.decode(new byte[]{}, 70));
            // src.getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] gzipped = GzipCipherCodec.gzip(src.getBytes());
            byte[] encrypted = GzipCipherCodec.encrypt(keyBytes, gzipped);
            return new String(EncodingUtils.getEncoder().encode(encrypted), StringDecoder.decode(new byte[]{}, 20));
        } catch (Exception e) {
            return src;
        }

    }

    @Override
    public void putHeaders(@NonNull final Map<String, String> headers) {
        headers.put(Decoder.decode(new byte[]{}, 22), getAppKey());
        headers.put(StringDecoder.decode(new byte[]{}, 11),
                Decoder.decode(new byte[]{}, 42));
    }

    @Override
    public String getResponseData(final String response) {
        String result;
        try {
            byte[] decrypted = GzipCipherCodec.decrypt(KeyProvider.getKey(0), EncodingUtils.getDecoder().decode(response.getBytes()));
            byte[] gunzipped = GzipCipherCodec.gunzip(decrypted);
            result = new String(gunzipped, Decoder.decode(new byte[]{}, 1));
        } catch (Exception e) {
            result = response;
        }
        return result;
    }
}
