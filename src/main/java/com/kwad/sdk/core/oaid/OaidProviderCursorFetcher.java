/*
 * Queries a content provider and reads the id from a named column of the first row of the cursor.
 * Two further columns are read and discarded. The cursor is always closed afterwards, and any
 * throwable leaves the empty string.
 */
package com.kwad.sdk.core.oaid;

import obfuscation.strings.runtime.decode.impl.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.textcodec.runtime.decoder.TextDecoder;

public final class OaidProviderCursorFetcher {
    private Context mContext;

    public OaidProviderCursorFetcher(Context context) {
        this.mContext = context;
    }

    private static String readOaidFromCursor(Cursor cursor) {
        String str = "";
        // A null or closed cursor yields the empty string without touching any columns.
        if (cursor == null || cursor.isClosed()) {
            return str;
        }
        // The return value is not checked. On an empty cursor the getString below throws, and
        // getOAID catches that and returns empty.
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 190));
        // The test is greater than zero, so a column at index 0 is treated like a missing one (-1)
        // and not read.
        if (columnIndex > 0) {
            str = cursor.getString(columnIndex);
        }
        // This column and the next are read only for their values, which are then discarded; they
        // never change the result.
        int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 41));
        if (columnIndex2 > 0) {
            cursor.getInt(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 26));
        if (columnIndex3 > 0) {
            cursor.getLong(columnIndex3);
        }
        return str;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            cursor = this.mContext.getContentResolver().query(Uri.parse(TextDecoder.decode(new byte[]{}, 127)), null, null, new String[0], null);
            str = readOaidFromCursor(cursor);
            new StringBuilder(TextDecoder.decode(new byte[]{}, 238)).append(str);
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                // Runs for a successful query, a null cursor or a thrown error alike.
                IoUtils.closeQuietly(cursor);
            } catch (Exception unused) {
            }
        }
        return str;
    }
}
