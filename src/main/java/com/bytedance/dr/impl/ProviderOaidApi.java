/*
 * Reads the id from a content provider: support checks that the provider authority resolves, and
 * getOaid queries a fixed Uri and takes one named column from the first row.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.obfuscation.strings.codec.StringDecoder;
import stringguard.runtime.codec.text.decoder.TextDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.IoUtils;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.dr.OaidApi;

public final class ProviderOaidApi implements OaidApi {
    /**
     * LazyValue calls create with the arguments given to get, here the Context from support; any
     * failure, including a missing package manager, counts as no provider.
     */
    public final LazyValue<Boolean> providerChecker = new LazyValue<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            try {
                PackageManager packageManager = ((Context) params[0]).getPackageManager();
                if (packageManager != null && packageManager.resolveContentProvider(TextDecoder.decode(new byte[]{}, 218), 0) != null) {
                    return true;
                }
            } catch (Throwable e) {
            }
            return false;
        }
    };

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(TextDecoder.decode(new byte[]{}, 91));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{StringDecoder.decode(new byte[]{}, 125)}, null);
            if (cursor == null) {
                // A null cursor means the query gave nothing and becomes a null result rather than
                // an empty one.
                return null;
            }
            OaidApi.Result result = new OaidApi.Result();
            String string = null;
            if (!cursor.isClosed()) {
                // The return of moveToFirst is not checked; anything thrown while reading the row
                // is caught below and turns into a logged error and a null result.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 77));
                // A missing column gives index -1, so the result is still returned but with a null
                // id.
                if (columnIndex >= 0) {
                    string = cursor.getString(columnIndex);
                }
            }
            result.id = string;
            return result;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, TextDecoder.decode(new byte[]{}, 157), e, new Object[0]);
            return null;
        } finally {
            // The cursor is closed on every path, including the early return and the error path.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 169);
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        return this.providerChecker.get(new Object[]{context}).booleanValue();
    }
}
