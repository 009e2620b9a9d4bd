/*
 * Lazily creates one instance that, once cy() is called, schedules a one-time initialization on a
 * background thread and then serves as an SDK info provider: it supplies a small JSON description,
 * handles a status callback, and reads and writes string values in a named key-value store. The
 * background task funnels into x(), whose atomic flag lets only the first call through to the
 * base-class vf(Context) step; later calls return at once. Reads and writes for certain keys go to
 * the settings object from qv.vf() instead of the store.
 */
package com.bytedance.sdk.openadsdk.core.yq.qv;

import guard.runtime.strings.codec.table.StringTable;

import android.content.Context;
import android.text.TextUtils;

import com.guard.strings.codec.StringCodec;
import com.bytedance.sdk.component.thread.uv;
import com.bytedance.sdk.openadsdk.ats.m;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.settings3.qv;
import com.bytedance.sdk.openadsdk.core.pitaya.b;
import com.bytedance.sdk.openadsdk.core.pitaya.ei;
import com.bytedance.sdk.openadsdk.core.pitaya.s_2;
import com.bytedance.sdk.openadsdk.core.pitaya.v;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class vf extends v implements s_2 {

    private static volatile vf s;

    /**
     * Set to true by the first x() call and never reset, so the initialization runs at most once
     * per process.
     */
    private AtomicBoolean vf_4 = new AtomicBoolean(false);

    public static void cy() {
        m().qv();
    }

    public static vf m() {
        if (s == null) {
            synchronized (vf.class) {
                if (s == null) {
                    s = new vf();
                }
            }
        }
        return s;
    }

    private vf() {
    }

    public static void vf(vf sdkInitProvider) {
        sdkInitProvider.x();
    }


    private void x() {
        try {
            // getAndSet flips the flag atomically, so two queued tasks cannot both pass; only the
            // caller that saw false continues.
            if (vf_4 == null || vf_4.getAndSet(true)) {
                return;
            }

            vf(if__2.getContext());
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    public void qv() {
        // Each qv() call queues a new task, but the flag in x() lets only the first one do the
        // work.
        uv.s(new com.bytedance.sdk.component.b.v(StringCodec.decode(new byte[]{}, 192)) {
            @Override
            public void run() {
                vf.vf(vf.this);
            }
        });
    }

    @Override
    public JSONObject s(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringTable.decode(new byte[]{}, 191), StringCodec.decode(new byte[]{}, 215));
            jsonObject.put(StringTable.decode(new byte[]{}, 221), 2);

            JSONObject extra = new JSONObject();
            jsonObject.put(StringCodec.decode(new byte[]{}, 139), extra);
        } catch (Exception e) {
            e.getMessage();
        }

        return jsonObject;
    }

    @Override
    public void vf(int status, ei sdkInfo) {
        // Runs only when b_2.kk().l() is true. setAccessible lets private fields be read; the
        // values are discarded and any exception is ignored.
        if (b_2.kk().l()) {
            try {
                // Reads every declared field of the result reflectively
                Field[] fields = sdkInfo.m().getClass().getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    fields[i].setAccessible(true);
                    fields[i].get(sdkInfo.m());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean s() {
        return b.m();
    }

    @Override
    public String vf() {
        return StringCodec.decode(new byte[]{}, 65);
    }


    @Override
    public String vf(String key) {
        // A null or empty key returns "" without touching the store, the same default the store
        // lookup below uses.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (StringCodec.decode(new byte[]{}, 101).equalsIgnoreCase(key)) {
            return qv.vf().be();
        }
        return m.s(vf()).s(key, "");
    }

    @Override
    public void vf(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A match on this key, ignoring case, goes to the settings object and is not written to
        // the store.
        if (StringCodec.decode(new byte[]{}, 76).equalsIgnoreCase(key)) {
            qv.vf().q(value);
            return;
        }
        m.s(vf()).vf(key, value);
    }
}
