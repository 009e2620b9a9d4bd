/*
 * Reports support only when a system property equals an expected value. It reads the identifier
 * from the first row of a content provider query. The property test is kept in a static
 * CachedValue shared by all instances. getOaid always returns a Result, whose oaid is null when
 * the query fails or finds nothing.
 */
package com.bytedance.dr.impl;

import stringcodec.runtime.secondary.codec.impl.Decoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.stringcodec.runtime.primary.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.bdtracker.CloseUtils;
import com.bytedance.dr.OaidApi;

public final class PropertyCursorOaidApi implements OaidApi {

    /**
     * Supported when the system property holds the expected value.
     */
    public static final CachedValue<Boolean> supportCheck = new CachedValue<Boolean>() {

        @Override
        public Boolean compute(Object[] params) {
            // The property is read with a default, so an unset property compares as that default
            // rather than as null.
            String value = getSystemProperty(Decoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 38));
            return StringDecoder.decode(new byte[]{}, 54).equals(value);
        }
    };

    /**
     * Any Throwable from SystemProperties, such as a linkage error, returns the supplied default
     * instead of propagating.
     */
    public static String getSystemProperty(String name, String defaultValue) {
        try {
            String value = SystemProperties.get(name, defaultValue);
            return value;
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        Result data = new Result();
        final Uri viewUri = Uri.parse(Decoder.decode(new byte[]{}, 203));
        String oaId = null;
        Cursor query = null;
        try {
            if (viewUri != null) {
                query = context.getContentResolver().query(viewUri, null, null, null, null);
                // Only the first row is read; a cursor with no rows leaves oaId null.
                if (query != null && query.moveToNext()) {
                    // If the named column is absent, getColumnIndex returns -1 and the resulting
                    // getString failure is caught below.
                    oaId = query.getString(query.getColumnIndex(StringDecoder.decode(new byte[]{}, 110)));
                }
            }
        } catch (Exception ex) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 123), ex, new Object[0]);
        } finally {
            // Runs even when the query failed, so query may still be null here.
            CloseUtils.closeQuietly(query);
        }
        data.oaid = oaId;
        return data;
    }

    @Override
    public boolean support(Context context) {
        // The context is ignored; the answer depends only on the cached property check.
        return supportCheck.get();
    }

    @Override
    public String getName() {
        return Decoder.decode(new byte[]{}, 83);
    }


}
