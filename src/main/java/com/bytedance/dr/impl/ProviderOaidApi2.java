/*
 * Fetches the identifier through a content provider's call method, which is offered only above
 * Android 9. The returned bundle carries a status code, the identifier and an error message.
 * Status 0 yields a Result. Any other status, a missing provider, a null bundle or an exception
 * yields null.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.stringcodec.runtime.primary.StringDecoder;

public final class ProviderOaidApi2 implements OaidApi {

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 88);
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        final Uri OAID_URI = Uri.parse(StringDecoder.decode(new byte[]{}, 199));

        try {
            ContentProviderClient provider = context.getContentResolver().acquireContentProviderClient(OAID_URI);
            // No provider registered for the URI means no identifier.
            if (provider == null) {
                return null;
            }

            Bundle result = provider.call(StringDecoder.decode(new byte[]{}, 165), null, null);
            // The client is released once call returns; the bundle it returned stays readable
            // afterwards.
            provider.close();

            if (result == null) {
                return null;
            }

            // A missing status key defaults to -1, so only an explicit 0 counts as success.
            if (result.getInt(StringDecoder.decode(new byte[]{}, 241), -1) == 0) {
                Result data = new Result();
                data.oaid = result.getString(StringDecoder.decode(new byte[]{}, 26));
                return data;
            }

            final String msg = result.getString(StringDecoder.decode(new byte[]{}, 183));
            // A failure message is logged only when the provider supplied one.
            if (!TextUtils.isEmpty(msg)) {
                LoggerImpl.global().error(1, msg, new Object[0]);
            }

            return null;
        } catch (Exception error) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 155), error, new Object[0]);
            return null;
        }
    }

    @Override
    public boolean support(Context context) {
        // SDK_INT greater than P means API 29 or newer.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }
}
