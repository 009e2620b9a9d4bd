/*
 * Collects data from callers (ad objects, plugin results, settings flags, timings and raw JSON)
 * and turns each call into an anonymous vf callback whose vf() builds an s through s.s(), usually
 * with a constant tag and a serialized JSONObject. Each submission ends in s_2.m().vf with a
 * string key. Some go there directly; others pass through the s(vf, String), m(vf, String), qv(vf,
 * String) and vf(vf, String, boolean) helpers, and the last two of these also set a tag and a
 * seconds-based timestamp on the task's result. Instance methods are reached through the lazily
 * created singleton from vf(). Static entry points either call s_2 directly or go through that
 * singleton. Two methods keep state in the store from com.bytedance.sdk.openadsdk.core.s_2.vf(): a
 * changed-flag check per ad key, and an accumulated string read by the static vf(String).
 */
package com.bytedance.sdk.openadsdk.core.tt;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.OOo.OO.oooO.o;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.settings.ff;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.j_2;
import com.bytedance.sdk.openadsdk.core.device.hs;
import com.bytedance.sdk.openadsdk.core.tt.report.s;
import com.bytedance.sdk.openadsdk.core.pitaya.qv_2;
import com.bytedance.sdk.openadsdk.core.yq_2;
import com.bytedance.sdk.openadsdk.n.vf.vf;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class g {

    /**
     * Singleton instance. It is volatile so the double-checked lock in vf() publishes a fully
     * constructed object to other threads.
     */
    private static volatile g vf_4;

    /**
     * Private so that instances come only from vf().
     */
    private g() {
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static g vf() {
        if (vf_4 == null) {
            synchronized (g.class) {
                if (vf_4 == null) {
                    vf_4 = new g();
                }
            }
        }
        return vf_4;
    }

    /**
     * Public static entry that forwards unchanged to the private cy(String, String). s(String,
     * String) reaches it for every tag except one constant.
     */
    public static void qv(String str, String str2) {
        cy(str, str2);
    }

    /**
     * Normalizes the tag and payload, then submits them. A non-empty tag gets a constant prefix
     * unless it already starts with one constant or equals another; empty or null tags pass
     * through as they are. Any failure, including a JSONException from a malformed str2, is
     * swallowed by the Throwable catch, and nothing is submitted then.
     */
    private static void cy(String str, String str2) {
        String str3 = str;
        try {
            if (!TextUtils.isEmpty(str) && !str.startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 138)) && !TextUtils.equals(oooOOOo0.oooOOOo0(new byte[]{}, 241), str)) {
                str3 = oooOOOo0.oooOOOo0(new byte[]{}, 246) + str;
            }
            // Only a non-empty str2 is parsed. Its object is then given a constant field,
            // Build.VERSION.SDK_INT and the Build.SUPPORTED_ABIS list as rendered by
            // Arrays.toString, for example "[arm64-v8a, armeabi-v7a]".
            JSONObject jSONObject = TextUtils.isEmpty(str2) ? null : new JSONObject(str2);
            if (jSONObject != null) {
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 20), o.oooOOOo0(new byte[]{}, 97));
                jSONObject.put(o.oooOOOo0(new byte[]{}, 53), Build.VERSION.SDK_INT);
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 213), Arrays.toString(Build.SUPPORTED_ABIS));
            }
            // An empty payload still yields an empty JSONObject, so the reads below and the
            // callback work on a non-null object that lacks the device fields.
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            // The number is read from one of two keys, picked by whether a third key is present.
            // optInt gives 0 when the chosen key is missing, and optString gives "" for the two
            // strings below.
            final int optInt = jSONObject.optInt(jSONObject.has(oooOOOo0.oooOOOo0(new byte[]{}, 127)) ? oooOOOo0.oooOOOo0(new byte[]{}, 76) : oooOOOo0.oooOOOo0(new byte[]{}, 109));
            final String optString = jSONObject.optString(o.oooOOOo0(new byte[]{}, 21));
            final String optString2 = jSONObject.optString(oooOOOo0.oooOOOo0(new byte[]{}, 167));
            // The JSON is serialized here, before the callback is built, so the callback only sees
            // this string snapshot. The final copies exist because the anonymous class can capture
            // only effectively final locals.
            final String jSONObject2 = jSONObject.toString();
            final String str4 = str3;
            // Submitted under the normalized tag str4, which also picks the branch inside the
            // callback.
            s_2.m().vf(new vf() {
                @Override
                public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                    // For one specific tag the builder also gets a 1/0 from the static vf(String).
                    // That call both checks and updates the stored string, so this branch has a
                    // side effect on the store.
                    if (oooOOOo0.oooOOOo0(new byte[]{}, 84).equals(str4)) {
                        return s.s().vf(str4).s(jSONObject2).s(optInt).uv(optString).cy(optString2).vf(g.vf(oooOOOo0.oooOOOo0(new byte[]{}, 243)) ? 1 : 0);
                    }
                    return s.s().vf(str4).s(jSONObject2).s(optInt).cy(optString2).uv(optString);
                }
            }, str4, true);
        } catch (Throwable unused) {
        }
    }

    /**
     * Submits an s tagged with a constant that carries only the integer i.
     */
    public void s(final int i) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return s.s().vf(o.oooOOOo0(new byte[]{}, 38)).s(i);
            }
        }, o.oooOOOo0(new byte[]{}, 137), true);
    }

    /**
     * str2 goes to x() and str goes to s(), the reverse of the parameter order.
     */
    public void m(final String str, final String str2) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 246)).x(str2).s(str);
            }
        }, o.oooOOOo0(new byte[]{}, 205), true);
    }

    /**
     * The work is handed to com.bytedance.sdk.component.b.uv.m as a
     * com.bytedance.sdk.component.b.v, so the parsing below happens inside run(). One constant tag
     * is routed to vf(String, JSONObject, Throwable) with a string field taken from the parsed
     * payload; every other tag goes through qv and cy.
     */
    public void s(final String str, final String str2) {
        com.bytedance.sdk.component.b.uv.m(new com.bytedance.sdk.component.b.v(o.oooOOOo0(new byte[]{}, 49)) {
            @Override
            public void run() {
                if (oooOOOo0.oooOOOo0(new byte[]{}, 112).equals(str)) {
                    try {
                        // For the special tag, an empty str2 or malformed JSON sends nothing,
                        // because the JSONException is caught and run() returns.
                        final JSONObject jSONObject = TextUtils.isEmpty(str2) ? null : new JSONObject(str2);
                        if (jSONObject != null) {
                            g.this.vf(jSONObject.optString(o.oooOOOo0(new byte[]{}, 182)), jSONObject, null);
                        }
                    } catch (JSONException unused) {
                    }
                    // Returning here keeps the special tag from also being sent through g.qv.
                    return;
                }
                g.qv(str, str2);
            }
        });
    }

    /**
     * putOpt skips null values, so a null str, jSONObject or th just leaves its key out. The
     * wrapper is serialized to a string before it is set on the s. Submission goes through s(vf,
     * String), which forwards to s_2.m().vf with true.
     */
    public void vf(final String str, final JSONObject jSONObject, final Throwable th) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 212), str);
                jSONObject2.putOpt(o.oooOOOo0(new byte[]{}, 216), jSONObject);
                jSONObject2.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 67), th);
                return s.s().vf(o.oooOOOo0(new byte[]{}, 193)).s(jSONObject2.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 220));
    }

    /**
     * A null ad is dropped at call time. Otherwise the callback tags an s and attaches ad.zt(),
     * the optional payload string and hs.vf(ad, "").
     */
    public void vf(final yr ad, final JSONObject jSONObject) {
        if (ad == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s requestId = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 153)).x(ad.zt());
                JSONObject jSONObject2 = jSONObject;
                if (jSONObject2 != null) {
                    requestId.s(jSONObject2.toString());
                }
                requestId.m(hs.vf(ad, ""));
                return requestId;
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 150), true);
    }

    /**
     * Routes through m(vf, String) and so through vf(vf, String, boolean), which sets this
     * constant as the result's tag and stamps the call time in seconds.
     */
    public void uv(final vf requestTask) {
        m(requestTask, o.oooOOOo0(new byte[]{}, 112));
    }

    /**
     * Plain submission: the task goes to s_2.m().vf as it is, with no tag or timestamp added.
     */
    public void s(final vf requestTask, final String str) {
        s_2.m().vf(requestTask, str, true);
    }

    /**
     * Static adapter that unpacks a plugin result array with com.bytedance.sdk.openadsdk.kk.vf_2
     * and forwards to the seven-argument vf on the singleton. result, code and message are
     * gathered into one JSON; a JSONException there is logged and the method goes on.
     */
    public static void vf(SparseArray<Object> sparseArray, JSONObject jSONObject) {
        long j;
        JSONObject jSONObject2;
        JSONObject jSONObject3;
        String str;
        long j2;
        com.bytedance.sdk.openadsdk.kk.vf_2 pluginArrayParser = new com.bytedance.sdk.openadsdk.kk.vf_2(sparseArray);
        PluginValueSet valueSet = pluginArrayParser.qv();
        boolean result = pluginArrayParser.vf();
        int code = pluginArrayParser.s();
        String message = pluginArrayParser.m();
        JSONObject jSONObject4 = new JSONObject();
        try {
            jSONObject4.put(o.oooOOOo0(new byte[]{}, 237), result);
            jSONObject4.put(oooOOOo0.oooOOOo0(new byte[]{}, 170), code);
            jSONObject4.put(o.oooOOOo0(new byte[]{}, 189), message);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.n.vf(e);
        }
        // Slots 10, 5, 3 and 4 of the value set supply a JSON with a long field, a string and two
        // JSON objects. When the value set is null, all of them become null and the elapsed value
        // is -1.
        if (valueSet != null) {
            JSONObject jSONObject5 = valueSet.objectValue(10, JSONObject.class);
            str = valueSet.stringValue(5);
            if (jSONObject5 != null) {
                // The elapsed value is now minus the stored long: a stored 1000 read when the
                // clock shows 6000 gives 5000. A missing field defaults to 0, so the result is
                // then the full current epoch milliseconds rather than -1.
                long optLong = jSONObject5.optLong(oooOOOo0.oooOOOo0(new byte[]{}, 211), 0);
                j2 = System.currentTimeMillis() - optLong;
            } else {
                // -1 marks that slot 10 held no JSON.
                j2 = -1;
            }
            // Slot 3 becomes the fifth argument and slot 4 the sixth, in that order.
            jSONObject3 = valueSet.objectValue(3, JSONObject.class);
            jSONObject2 = valueSet.objectValue(4, JSONObject.class);
            j = j2;
        } else {
            j = -1;
            jSONObject2 = null;
            jSONObject3 = null;
            str = null;
        }
        // A null jSONObject yields "" for the second argument.
        vf().vf(str, jSONObject != null ? jSONObject.optString(oooOOOo0.oooOOOo0(new byte[]{}, 125)) : "", result, j, jSONObject3, jSONObject2, jSONObject4);
    }

    /**
     * Builds a JSON with j and the value from j_2.s(). When pluginArrayEvent is non-null it adds
     * the event's flag as 1/0 plus the detail's toString() and detail.vf(); a null detail leaves
     * those two keys out.
     */
    public void vf(final long j, final qv_2 pluginArrayEvent) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 154), j);
                int count = j_2.s();
                jSONObject.put(o.oooOOOo0(new byte[]{}, 145), count);
                if (pluginArrayEvent != null) {
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 173), pluginArrayEvent.vf() ? 1 : 0);
                    com.bytedance.sdk.openadsdk.core.yq.x detail = pluginArrayEvent.s();
                    if (detail != null) {
                        jSONObject.put(o.oooOOOo0(new byte[]{}, 123), detail.toString());
                        jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 42), detail.vf());
                    }
                }
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 248)).s(jSONObject.toString());
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 237), true);
    }

    /**
     * Goes through qv(vf, String), which sets this constant tag and the call-time seconds on the
     * task's result.
     */
    public void cy(final vf requestTask) {
        qv(requestTask, oooOOOo0.oooOOOo0(new byte[]{}, 44));
    }

    /**
     * str2 is wrapped in a JSON under one key while str goes to cy(). If the put fails, the JSON
     * stays empty but is still submitted.
     */
    public void vf(final String str, final String str2) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 81), str2);
                } catch (Throwable unused) {
                }
                return s.s().vf(o.oooOOOo0(new byte[]{}, 5)).cy(str).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 144), true);
    }

    /**
     * obj and obj2 are recorded only when they are Boolean; any other type, including null, is
     * skipped. JSONObject.put with a null value removes the key, so null strings are absent from
     * the payload.
     */
    public void vf(final Object obj, final Object obj2, final String str, final String str2, final String str3) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                try {
                    if (obj instanceof Boolean) {
                        jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 80), obj);
                    }
                    if (obj2 instanceof Boolean) {
                        jSONObject.put(o.oooOOOo0(new byte[]{}, 179), obj2);
                    }
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 167), str);
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 252), str2);
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 184), str3);
                } catch (Throwable unused) {
                }
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 113)).s(jSONObject.toString());
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 13), true);
    }

    /**
     * Reads seven values from b_2.kk().tt() inside the callback, so they reflect the settings when
     * vf() runs, not when s() was called. The six booleans become 1/0 and the string is stored as
     * it is.
     */
    public void s() {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                com.bytedance.sdk.openadsdk.kk.m.m.qv settings = b_2.kk().tt();
                boolean sEnabled = settings.s();
                boolean vfEnabled = settings.vf();
                boolean cyEnabled = settings.cy();
                boolean qvEnabled = settings.qv();
                boolean mEnabled = settings.m();
                boolean xEnabled = settings.x();
                String nValue = settings.n();
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 23), vfEnabled ? 1 : 0);
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 117), sEnabled ? 1 : 0);
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 131), cyEnabled ? 1 : 0);
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 17), qvEnabled ? 1 : 0);
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 230), mEnabled ? 1 : 0);
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 5), xEnabled ? 1 : 0);
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 247), nValue);
                } catch (Throwable unused) {
                }
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 58)).s(jSONObject.toString());
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 9), true);
    }

    public void vf(final long j, final long j2, final int i) {
        // For example, j = 1000 and j2 = 1500 give j3 = 500. That value is sent as a decimal
        // string through cy(), and the raw j, j2 and i go in the JSON. j2 <= j, or a gap of
        // 30000000 or more, sends nothing.
        final long j3 = j2 - j;
        // Only positive durations below the upper bound are reported.
        if (j3 <= 0 || j3 >= 30000000) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 146), j);
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 247), j2);
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 211), i);
                } catch (Throwable unused) {
                }
                return s.s().vf(o.oooOOOo0(new byte[]{}, 57)).cy("" + j3).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 137), true);
    }

    /**
     * pluginState.vf(-1L) and pluginState.s() are read at call time, and the returned JSON is then
     * changed inside the callback. If vf(-1L) returns null, the NullPointerException from put is
     * caught and the s is returned without a payload.
     */
    public void vf(final int i, final yq_2 pluginState) {
        if (pluginState == null) {
            return;
        }
        final JSONObject jSONObject = pluginState.vf(-1L);
        final long value = pluginState.s();
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 127));
                try {
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 107), value);
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 245), 1);
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 173), i);
                    type.s(jSONObject.toString());
                } catch (Throwable unused) {
                }
                return type;
            }
        }, o.oooOOOo0(new byte[]{}, 112), true);
    }

    /**
     * A null JSON is dropped; otherwise its string form becomes the payload of a constant-tagged
     * s. vf(JSONObject), qv(JSONObject), cy(JSONObject) and m(JSONObject) follow the same shape
     * with other constants.
     */
    public void x(final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s sourceName = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 79));
                sourceName.s(jSONObject.toString());
                return sourceName;
            }
        }, o.oooOOOo0(new byte[]{}, 59), true);
    }

    /**
     * ad may be null. Then no ad id is set, but ad is still passed to
     * com.bytedance.sdk.openadsdk.cy.vf.vf for the JSON. i and str are set on the s before the
     * payload.
     */
    public void vf(final yr ad, final int i, final String str) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s status = s.s().vf(o.oooOOOo0(new byte[]{}, 80));
                yr adInfo2 = ad;
                if (adInfo2 != null) {
                    status.x(adInfo2.zt());
                }
                status.s(i);
                status.uv(str);
                JSONObject jSONObject = new JSONObject();
                com.bytedance.sdk.openadsdk.cy.vf.vf(jSONObject, ad);
                status.s(jSONObject.toString());
                return status;
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 249));
    }

    /**
     * Unlike its neighbours, this method needs a non-null ad: the callback calls ad.zt(), ad.ew()
     * and ad.xw() without a check, and any exception leaves vf(). The result of ad.ew() adds a
     * field only when it is non-null.
     */
    public void vf(final yr ad, final long j, final boolean z, final boolean z2) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 102), ad.zt());
                jSONObject.put(o.oooOOOo0(new byte[]{}, 120), z);
                jSONObject.put(o.oooOOOo0(new byte[]{}, 13), j);
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 171), z2);
                ff exposureRecord = ad.ew();
                if (exposureRecord != null) {
                    jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 125), exposureRecord.vf());
                }
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 185), ad.xw());
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 203)).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 232));
    }

    /**
     * putOpt drops a null str2, str or jSONObject, while i is boxed and always put. str2 goes
     * under the first key and str under the second.
     */
    public void vf(final String str, final String str2, final int i, final JSONObject jSONObject) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.putOpt(o.oooOOOo0(new byte[]{}, 107), str2);
                jSONObject2.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 206), str);
                jSONObject2.putOpt(o.oooOOOo0(new byte[]{}, 42), jSONObject);
                jSONObject2.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 157), i);
                return s.s().vf(o.oooOOOo0(new byte[]{}, 174)).s(jSONObject2.toString());
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 91));
    }

    /**
     * Sends the single boolean z as the JSON payload of a constant-tagged s.
     */
    public void vf(final boolean z) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(o.oooOOOo0(new byte[]{}, 36), z);
                return s.s().vf(o.oooOOOo0(new byte[]{}, 201)).s(jSONObject.toString());
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 211));
    }

    /**
     * obj is stored as given, and JSONObject.put with null removes the key. A null obj therefore
     * leaves only what com.bytedance.sdk.openadsdk.cy.vf.vf adds.
     */
    public void vf(final yr ad, final Object obj) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(o.oooOOOo0(new byte[]{}, 213));
                yr adInfo2 = ad;
                if (adInfo2 != null) {
                    type.x(adInfo2.zt());
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(o.oooOOOo0(new byte[]{}, 161), obj);
                com.bytedance.sdk.openadsdk.cy.vf.vf(jSONObject, ad);
                type.s(jSONObject.toString());
                return type;
            }
        }, o.oooOOOo0(new byte[]{}, 133));
    }

    /**
     * A null ad skips the ad id. A null str is removed by put, which leaves an empty JSON payload.
     */
    public void vf(final yr ad, final String str) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 138));
                yr adInfo2 = ad;
                if (adInfo2 != null) {
                    type.x(adInfo2.zt());
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 95), str);
                type.s(jSONObject.toString());
                return type;
            }
        }, o.oooOOOo0(new byte[]{}, 44));
    }

    /**
     * Convenience overload without a JSON; the three-argument form's putOpt leaves that field out.
     */
    public void vf(final String str, final Throwable th) {
        vf(str, null, th);
    }

    /**
     * str is both the s tag and the submission key. A non-null ad attaches zt() and xw(); a null
     * jSONObject leaves the payload unset. m(yr, String) calls this with a null JSON.
     */
    public void vf(final yr ad, final String str, final JSONObject jSONObject) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(str);
                yr adInfo2 = ad;
                if (adInfo2 != null) {
                    type.x(adInfo2.zt()).ei(ad.xw());
                }
                JSONObject jSONObject2 = jSONObject;
                if (jSONObject2 != null) {
                    type.s(jSONObject2.toString());
                }
                return type;
            }
        }, str);
    }

    /**
     * A null str is dropped, but an empty one is still sent. The timestamp is integer-divided
     * seconds from when the callback runs, for example 12345 ms becomes 12.
     */
    public void s(final String str) {
        if (str == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 10)).vf(System.currentTimeMillis() / 1000).v(str);
            }
        }, o.oooOOOo0(new byte[]{}, 144), true);
    }

    public void m(final yr ad, final String str) {
        vf(ad, str, null);
    }

    /**
     * jSONObject must be non-null: the callback calls toString() on it without the check that
     * vf(JSONObject) below makes.
     */
    public void s(final JSONObject jSONObject) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return s.s().vf(o.oooOOOo0(new byte[]{}, 213)).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 192));
    }

    public void vf(final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return s.s().vf(o.oooOOOo0(new byte[]{}, 95)).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 245), true);
    }

    /**
     * One of the tag-picking wrappers around m(vf, String). uv, vf, qv, s and m with a vf argument
     * differ only in the constant.
     */
    public void vf(final vf requestTask) {
        m(requestTask, oooOOOo0.oooOOOo0(new byte[]{}, 235));
    }

    public void qv(final vf requestTask) {
        m(requestTask, oooOOOo0.oooOOOo0(new byte[]{}, 180));
    }

    /**
     * Delegates to vf(vf, String, boolean), which sets str as the tag and stamps the call time.
     */
    private void m(final vf requestTask, final String str) {
        vf(requestTask, str, true);
    }

    public void s(final vf requestTask) {
        m(requestTask, oooOOOo0.oooOOOo0(new byte[]{}, 227));
    }

    /**
     * The seconds are captured before submission, so the stamp reflects when qv was called, not
     * when the callback runs. The task's vf() must return an s, or the cast throws
     * ClassCastException inside the callback. The same str is both the tag set on the result and
     * the submission key.
     */
    private void qv(final vf requestTask, final String str) {
        final long currentTimeMillis = System.currentTimeMillis() / 1000;
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s reportData = (s) requestTask.vf();
                reportData.vf(str);
                reportData.vf(currentTimeMillis);
                return reportData;
            }
        }, str, true);
    }

    /**
     * Nested JSONs are stored as their toString() text, so they appear as escaped strings rather
     * than nested objects, and null ones are left out. The value from j_2.s() is read inside the
     * callback.
     */
    public void vf(final String str, final String str2, final boolean z, final long j, final JSONObject jSONObject, final JSONObject jSONObject2, final JSONObject jSONObject3) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put(oooOOOo0.oooOOOo0(new byte[]{}, 146), j);
                jSONObject4.put(oooOOOo0.oooOOOo0(new byte[]{}, 90), str);
                jSONObject4.put(oooOOOo0.oooOOOo0(new byte[]{}, 37), str2);
                jSONObject4.put(o.oooOOOo0(new byte[]{}, 47), z);
                if (jSONObject != null) {
                    jSONObject4.put(oooOOOo0.oooOOOo0(new byte[]{}, 31), jSONObject.toString());
                }
                if (jSONObject2 != null) {
                    jSONObject4.put(o.oooOOOo0(new byte[]{}, 14), jSONObject2.toString());
                }
                if (jSONObject3 != null) {
                    jSONObject4.put(oooOOOo0.oooOOOo0(new byte[]{}, 233), jSONObject3.toString());
                }
                int count = j_2.s();
                jSONObject4.put(oooOOOo0.oooOOOo0(new byte[]{}, 110), count);
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 78)).s(jSONObject4.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 133), true);
    }

    public void vf(final int i) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 37)).s(i);
            }
        }, o.oooOOOo0(new byte[]{}, 231), true);
    }

    /**
     * i == 0 maps to 1 and any other i to 0. So i = 0 puts 1 and 0 in the first two fields, and i
     * = 3 puts 0 and 3. On the s, str3 goes to m() and str2 to x().
     */
    public void vf(final int i, final String str, final String str2, final String str3, final String str4) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(o.oooOOOo0(new byte[]{}, 76), i == 0 ? 1 : 0);
                jSONObject.put(o.oooOOOo0(new byte[]{}, 68), i);
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 41), str);
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 1), str4);
                return s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 56)).s(i).m(str3).x(str2).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 37), true);
    }

    public void m(final vf requestTask) {
        m(requestTask, oooOOOo0.oooOOOo0(new byte[]{}, 214));
    }

    /**
     * A null argument is dropped. The tag is set on the caller's object right away, before
     * submission, and the callback returns that same instance, so changes the caller makes
     * afterwards are seen if the callback runs later.
     */
    public void vf(final s reportData) {
        if (s(reportData)) {
            return;
        }
        reportData.vf(o.oooOOOo0(new byte[]{}, 55));
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return reportData;
            }
        }, o.oooOOOo0(new byte[]{}, 47), true);
    }

    /**
     * True only for null; vf(s) uses it as its guard.
     */
    private boolean s(s reportData) {
        return reportData == null;
    }

    /**
     * Non-empty strings are joined, each followed by a separator constant, so {"a", "", "b"} gives
     * "a", separator, "b", separator, ending with a separator. A null or empty array leaves the
     * field out. z is sent as 1/0, and the timestamp is in seconds.
     */
    public void vf(final boolean z, final String[] strArr) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 11), z ? 1 : 0);
                    if (strArr != null && strArr.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (String str : strArr) {
                            if (!TextUtils.isEmpty(str)) {
                                sb.append(str);
                                sb.append(o.oooOOOo0(new byte[]{}, 122));
                            }
                        }
                        jSONObject.put(o.oooOOOo0(new byte[]{}, 118), sb.toString());
                    }
                } catch (Throwable unused) {
                }
                return s.s().vf(o.oooOOOo0(new byte[]{}, 12)).vf(System.currentTimeMillis() / 1000).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 75), true);
    }

    /**
     * Delegates with a null Boolean, so that field is not sent.
     */
    public void vf(int i, long j, String str) {
        vf(i, j, null, str);
    }

    /**
     * Sentinel values are left out: j below 0, a null bool, i equal to -1 and an empty str each
     * drop their key. bool maps true to 1 and false to 2 rather than 0, and one field is fixed at
     * 1.
     */
    public void vf(final int i, final long j, final Boolean bool, final String str) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(o.oooOOOo0(new byte[]{}, 192));
                try {
                    JSONObject jSONObject = new JSONObject();
                    long j2 = j;
                    if (j2 >= 0) {
                        jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 146), j2);
                    }
                    if (bool != null) {
                        jSONObject.put(o.oooOOOo0(new byte[]{}, 174), bool.booleanValue() ? 1 : 2);
                    }
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 5), 1);
                    int i2 = i;
                    if (i2 != -1) {
                        jSONObject.put(o.oooOOOo0(new byte[]{}, 242), i2);
                    }
                    if (!TextUtils.isEmpty(str)) {
                        jSONObject.put(o.oooOOOo0(new byte[]{}, 158), str);
                    }
                    type.s(jSONObject.toString());
                } catch (Throwable unused) {
                }
                return type;
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 227), true);
    }

    /**
     * Submits only when the stored flag for this ad's key changes, so repeated calls with the same
     * z are suppressed: z = true, true, false sends the first and third calls. The key is
     * String.valueOf(hs.v(ad)), and z also picks both the s tag and the submission key.
     */
    public void vf(final int i, final yr ad, final boolean z) {
        final String valueOf = String.valueOf(hs.v(ad));
        if (vf(valueOf, z ? 1 : 0)) {
            s_2.m().vf(new vf() {
                @Override
                public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                    s language = s.s().vf(i).m(valueOf);
                    if (z) {
                        language.vf(o.oooOOOo0(new byte[]{}, 51));
                    } else {
                        language.vf(oooOOOo0.oooOOOo0(new byte[]{}, 126));
                    }
                    return language;
                }
            }, z ? o.oooOOOo0(new byte[]{}, 150) : o.oooOOOo0(new byte[]{}, 176), true);
        }
    }

    // Bit 2 marks that a value was stored, bit 1 holds the last stored flag;
    // returns true (and stores the flag) only when it changed.
    private boolean vf(String str, int i) {
        boolean z;
        com.bytedance.sdk.component.qv.vf.s store = com.bytedance.sdk.openadsdk.core.s_2.vf();
        // A missing value reads as 0 with the 2 bit clear, so the first call returns true and
        // stores 3 for i = 1 or 2 for i = 0. A later call with i = 1 reads 3, sees the 2 bit set
        // and 3 & 1 == 1, and returns false. With i = 0 it returns true and stores 2.
        int flags = store.s(str, 0);
        if ((flags & 2) == 0 || (flags & 1) != i) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // Storing i + 2 sets the 2 bit as the stored marker and keeps i in the low bit, which
            // holds only for i of 0 or 1.
            store.vf(str, i + 2);
        }
        return z;
    }

    // Returns false when the stored value already ends with the given one,
    // otherwise stores the (appended) value and returns true.
    public static boolean vf(String str) {
        com.bytedance.sdk.component.qv.vf.s store = com.bytedance.sdk.openadsdk.core.s_2.vf();
        // A missing value reads as "", which skips the suffix check and stores str by itself.
        String saved = store.s(o.oooOOOo0(new byte[]{}, 60), "");
        if (!TextUtils.isEmpty(saved) && saved.endsWith(str)) {
            return false;
        }
        String key = oooOOOo0.oooOOOo0(new byte[]{}, 151);
        // With a previous value, the stored string becomes the one the helper builds from saved
        // and str.
        if (!TextUtils.isEmpty(saved)) {
            StringBuilder builder = O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.o00ooOo0(saved);
            str = O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.oOoOOOOo(new byte[]{93}, 206, builder, str);
        }
        store.vf(key, str);
        return true;
    }

    public void qv(final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s sourceName = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 145));
                sourceName.s(jSONObject.toString());
                return sourceName;
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 102), true);
    }

    /**
     * The JSON is built at call time, before submission. A failed put leaves the remaining fields
     * out, but the callback is still submitted. i3 and str3 are also set on the s directly, and j
     * goes to cy() as a decimal string.
     */
    public void vf(final String str, final int i, final int i2, final String str2, final int i3, final String str3, final long j) {
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(o.oooOOOo0(new byte[]{}, 114), i3);
            jSONObject.put(o.oooOOOo0(new byte[]{}, 132), str3);
            jSONObject.put(o.oooOOOo0(new byte[]{}, 91), i2);
            jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 254), i);
            jSONObject.put(o.oooOOOo0(new byte[]{}, 255), str);
            jSONObject.put(o.oooOOOo0(new byte[]{}, 23), str2);
            jSONObject.put(o.oooOOOo0(new byte[]{}, 146), j);
        } catch (Throwable unused) {
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return s.s().vf(o.oooOOOo0(new byte[]{}, 32)).s(i3).uv(str3).cy("" + j).s(jSONObject.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 120), true);
    }

    /**
     * Static and independent of the singleton. str goes to m(), while j and z go into the JSON.
     */
    public static void vf(final String str, final long j, final boolean z) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 0), z);
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 152), j);
                return s.s().vf(o.oooOOOo0(new byte[]{}, 47)).m(str).s(jSONObject.toString());
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 48), true);
    }

    /**
     * Fields from str2 and str3 are added only when if__2.s().s(str) is true. If str3 matches one
     * of two constants, one of two keys is added; any other value adds neither. z adds a field of
     * 1 and is also the third argument to s_2.m().vf, the only submission in this class where that
     * argument is not the literal true.
     */
    public void vf(final String str, final String str2, final String str3, final boolean z) {
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(o.oooOOOo0(new byte[]{}, 173));
                boolean enabled = if__2.s().s(str);
                JSONObject jSONObject = new JSONObject();
                if (enabled) {
                    if (!TextUtils.isEmpty(str2)) {
                        jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 75), str2);
                    }
                    if (TextUtils.equals(str3, oooOOOo0.oooOOOo0(new byte[]{}, 251))) {
                        jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 221), 0);
                    } else if (TextUtils.equals(str3, o.oooOOOo0(new byte[]{}, 165))) {
                        jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 253), 1);
                    }
                }
                if (z) {
                    jSONObject.put(o.oooOOOo0(new byte[]{}, 147), 1);
                }
                type.s(jSONObject.toString());
                return type;
            }
        }, o.oooOOOo0(new byte[]{}, 234), z);
    }

    /**
     * Same as cy(vf) but with a different constant tag.
     */
    public void x(final vf requestTask) {
        qv(requestTask, oooOOOo0.oooOOOo0(new byte[]{}, 202));
    }

    /**
     * Same pattern as qv(vf, String): seconds are captured at call time, the tag and time are set
     * on the task's s, and str is also the submission key. Tasks given to uv, vf, qv, s and m with
     * a vf argument all end here.
     */
    private void vf(final vf requestTask, final String str, boolean z) {
        final long currentTimeMillis = System.currentTimeMillis() / 1000;
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s reportData = (s) requestTask.vf();
                reportData.vf(str);
                reportData.vf(currentTimeMillis);
                return reportData;
            }
        }, str, true);
    }

    public void cy(final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s sourceName = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 75));
                sourceName.s(jSONObject.toString());
                return sourceName;
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 179), true);
    }

    /**
     * Public plain submission that does the same as s(vf, String).
     */
    public void vf(vf requestTask, String str) {
        s_2.m().vf(requestTask, str, true);
    }

    public void s(final yr ad, final String str) {
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 123));
                yr adInfo2 = ad;
                if (adInfo2 != null) {
                    type.x(adInfo2.zt());
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 74), str);
                type.s(jSONObject.toString());
                return type;
            }
        }, o.oooOOOo0(new byte[]{}, 33));
    }

    /**
     * Unlike qv and vf(vf, String, boolean), the seconds are read inside the callback, so they
     * reflect when it runs. A null task is dropped.
     */
    public void ei(final vf requestTask) {
        if (requestTask == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                return ((s) requestTask.vf()).vf(o.oooOOOo0(new byte[]{}, 235)).vf(System.currentTimeMillis() / 1000);
            }
        }, o.oooOOOo0(new byte[]{}, 243), true);
    }

    public void m(final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        s_2.m().vf(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s sourceName = s.s().vf(oooOOOo0.oooOOOo0(new byte[]{}, 63));
                sourceName.s(jSONObject.toString());
                return sourceName;
            }
        }, oooOOOo0.oooOOOo0(new byte[]{}, 218), true);
    }

    /**
     * A null or empty str sends nothing. str is both the s tag and the submission key, as in
     * vf(yr, String, JSONObject) but without ad fields.
     */
    public void vf(final String str, final JSONObject jSONObject) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        s(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                s type = s.s().vf(str);
                JSONObject jSONObject2 = jSONObject;
                if (jSONObject2 != null) {
                    type.s(jSONObject2.toString());
                }
                return type;
            }
        }, str);
    }

    /**
     * Static; goes through the singleton's uv(vf), which afterwards sets a constant tag and stamps
     * the call time. z maps to state 2 and false to 1. j is narrowed by an int cast, so values
     * beyond the int range wrap: 4294967297 becomes 1. i is both a JSON field and the argument to
     * s.s().vf(int).
     */
    public static void vf(final com.bytedance.sdk.openadsdk.kk.m.m.s config, final boolean z, final long j, final long j2, final long j3, final int i) {
        vf().uv(new vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                int state = z ? 2 : 1;
                JSONObject jSONObject = new JSONObject();
                jSONObject.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 240), state);
                jSONObject.putOpt(o.oooOOOo0(new byte[]{}, 198), j2);
                jSONObject.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 218), j3);
                jSONObject.putOpt(o.oooOOOo0(new byte[]{}, 195), i);
                return s.s().vf(i).m(config.qv()).s((int) j).s(jSONObject.toString());
            }
        });
    }
}
