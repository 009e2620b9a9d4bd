/*
 * Looks up an advertising identifier through a ContentResolver query on a fixed URI and reads a
 * named column from the first row. It has no binding or threading, and a missing provider, empty
 * cursor or any exception yields the empty string.
 */
package com.kwad.sdk.core.oaid;

import stringguard.runtime.decoding.cipher.primary.OpenOptions;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.textguard.decode.secondary.StringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

public final class ProviderOaidFetcher {
    private Context mContext;

    public ProviderOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        Cursor cursor = null;
        String str = "";
        try {
            Uri parse = Uri.parse(StringDecoder.decode(new byte[0], 221));
            cursor = this.mContext.getContentResolver().query(parse, null, null, null, null);
            // Only the first row is read; a null cursor, meaning no provider answered, or an empty
            // result keeps the empty default.
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(OpenOptions.decode(new byte[0], 239)));
                StringBuilder sb = new StringBuilder(OpenOptions.decode(new byte[0], 209));
                sb.append(str);
            }
        } catch (Exception unused) {
        } finally {
            // Runs on every path, including a null cursor, so the query result is always released.
            IoUtils.closeQuietly(cursor);
        }
        return str;
    }
}
