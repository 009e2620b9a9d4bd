/*
 * Singleton that describes a database source by fixed names and opens its SQLiteDatabase once, on
 * first request; two of the name methods return null.
 */
package com.bytedance.sdk.openadsdk.core.tt;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.strings.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.ei.vf.x;
import com.bytedance.sdk.openadsdk.core.ei_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.uv_2;

import strings.runtime.table.codec.text.TextDecoder;

public class ei implements x {
    public static final ei vf = new ei();

    private volatile SQLiteDatabase s;

    @Override
    public String vf() {
        return TextDecoder.decode(new byte[]{}, 153);
    }

    @Override
    public String cy() {
        return StringDecoder.decode(new byte[]{}, 236);
    }

    @Override
    public String qv() {
        return StringDecoder.decode(new byte[]{}, 214);
    }

    @Override
    public String s() {
        return StringDecoder.decode(new byte[]{}, 126);
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public String x() {
        return null;
    }

    @Override
    public SQLiteDatabase vf(Context context) {
        // Double-checked locking on ei.class: the volatile field lets threads that skip the lock
        // see the fully assigned database, and the inner check keeps a second thread from opening
        // it again. The context argument is not used; the helper comes from if__2.getContext(),
        // and dbHelper.vf() runs before s() returns the database.
        if (s == null) {
            synchronized (ei.class) {
                if (s == null) {
                    ei_2.m dbHelper = uv_2.vf(if__2.getContext()).vf();
                    dbHelper.vf();
                    s = dbHelper.s();
                }
            }
        }
        return s;
    }
}
