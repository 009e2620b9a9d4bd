/*
 * Maps content-provider style calls onto PrefsCache, reading the operation, the key and the file
 * name from the URI. Each method splits the URI path on a separator string, treats segment 2 as
 * the operation or type name and segment 3 as the key, and takes the file name from a query
 * parameter. Writes arrive through insert, which update reuses.
 */
package com.bytedance.sdk.component.storage;

import obfuscation.runtime.strings.codec.bytes.Decoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.obfuscation.text.decoder.StringDecoder;

import java.util.Map;
import java.util.Set;

public class PrefsProvider
{
    /**
     * When segment 2 matches one constant, the whole file is cleared; otherwise the key in segment
     * 3 is removed only if it is present. Always returns 0.
     */
    public int delete(Uri uri, String str, String[] strArr)
    {
        String[] split = uri.getPath().split(Decoder.decode(new byte[] {}, 158));
        if (split[2].equals(StringDecoder.decode(new byte[] {}, 38)))
        {
            PrefsCache.clear(uri.getQueryParameter(Decoder.decode(new byte[] {}, 109)));
            return 0;
        }
        String str2 = split[3];
        String queryParameter = uri.getQueryParameter(StringDecoder.decode(new byte[] {}, 151));
        if (PrefsCache.contains(queryParameter, str2))
            PrefsCache.remove(uri.getQueryParameter(Decoder.decode(new byte[] {}, 252)), str2);
        return 0;
    }

    public String getType(Uri uri)
    {
        String[] split = uri.getPath().split(StringDecoder.decode(new byte[] {}, 19));
        String str = split[2];
        String str2 = split[3];
        // For one operation value the reply is "true" or "false" from contains; any other segment
        // 2 is passed to getValue as the type name, so reads and existence checks share this
        // method.
        if (str.equals(Decoder.decode(new byte[] {}, 3)))
            return "" + PrefsCache.contains(uri.getQueryParameter(StringDecoder.decode(new byte[] {}, 140)), str2);

        return "" + PrefsCache.getValue(uri.getQueryParameter(StringDecoder.decode(new byte[] {}, 179)), str2, str);
    }

    public Uri insert(Uri uri, ContentValues contentValues)
    {
        if (contentValues == null)
            return null;

        // Writes only the single value stored under one fixed ContentValues key; a null value
        // writes nothing. Always returns null.
        String str = uri.getPath().split(Decoder.decode(new byte[] {}, 59))[3];
        Object object = contentValues.get(Decoder.decode(new byte[] {}, 159));
        if (object != null)
            PrefsCache.put2(uri.getQueryParameter(Decoder.decode(new byte[] {}, 60)), str, object);
        return null;
    }

    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2)
    {
        // Only a path whose segment 2 matches one constant returns rows; any other path, or a null
        // map, gives null.
        if (uri.getPath().split(StringDecoder.decode(new byte[] {}, 25))[2].equals(Decoder.decode(new byte[] {}, 230)))
        {
            Map all = PrefsCache.getAll2(uri.getQueryParameter(Decoder.decode(new byte[] {}, 55)));
            if (all != null)
            {
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{});
                // Each row holds the key, a type name and the value
                for (String str3 : (Set<String>) all.keySet())
                {
                    Object[] objArr = new Object[3];
                    objArr[0] = str3;
                    objArr[2] = all.get(str3);
                    // The type name in column 1 stays null when the value is none of the five
                    // handled types.
                    if (objArr[2] instanceof Boolean)
                        objArr[1] = Decoder.decode(new byte[] {}, 85);
                    else if (objArr[2] instanceof String)
                        objArr[1] = StringDecoder.decode(new byte[] {}, 238);
                    else if (objArr[2] instanceof Integer)
                        objArr[1] = StringDecoder.decode(new byte[] {}, 142);
                    else if (objArr[2] instanceof Long)
                        objArr[1] = StringDecoder.decode(new byte[] {}, 18);
                    else if (objArr[2] instanceof Float)
                        objArr[1] = Decoder.decode(new byte[] {}, 177);
                    matrixCursor.addRow(objArr);
                }
                return matrixCursor;
            }
        }
        return null;
    }

    /**
     * Behaves like insert whenever the values are not null, and always reports 0 rows.
     */
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr)
    {
        if (contentValues == null)
            return 0;

        insert(uri, contentValues);
        return 0;
    }

    /**
     * Returns a fixed constant as the authority name.
     */
    public String getAuthorityName()
    {
        return Decoder.decode(new byte[] {}, 16);
    }
}
