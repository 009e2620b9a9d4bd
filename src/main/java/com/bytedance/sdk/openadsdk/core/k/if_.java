/*
 * Wraps calls into the panglearmor component and turns device, class loader, USB accessory and
 * build details into JSON payloads, each queued as a string-tagged event through
 * com.bytedance.sdk.openadsdk.core.tt.g. The entry point vf() runs ei() and qv() first. Only when
 * if__2.s().db() is true does it go on to run the four collectors cy(), m(), uv() and b(), each of
 * which builds and reports its own payload. vf(Context) hands an instance of the nested vf class
 * to the builder it passes to panglearmor.x, and that nested class sends its callbacks out through
 * the same queue. The vf(int, int) path keeps one listener in cy_3, which forwards each JSON it
 * receives to s(JSONObject) and then to vf(JSONObject). Most steps catch Throwable and either drop
 * it or log it, so a failing probe yields no event rather than an exception.
 */
package com.bytedance.sdk.openadsdk.core.k;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;

import com.OOo.OO.oooO.o;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.bj.vf_2;
import com.bytedance.sdk.openadsdk.core.settings.ni;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.core.tt_2;
import com.bytedance.sdk.openadsdk.core.pitaya.m_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class if_ {

    /**
     * The listener is created by the first call to vf(int, int) that passes all its gates, and it
     * is reused afterwards, so it is handed to panglearmor.s.qv only once.
     */
    private static volatile com.bytedance.sdk.component.panglearmor.s.qv.vf cy_3;
    /**
     * This is the largest absolute difference allowed between the two leading numbers in
     * vf(String); a larger drift yields s_3.
     */
    private static int qv_3 = 300;
    /**
     * These are the result codes of vf(String): vf_4 when both checks pass, s_3 when only the
     * drift is too large, and m_3 when the input is malformed or the check fails.
     */
    public static int vf_4 = 0;
    public static int s_3 = 1;
    public static int m_3 = 2;

    /**
     * Returns an ni only when if__2.s().ka() is true and the fetch yields a non-null value; any
     * Throwable along the way also gives null.
     */
    public static ni v() {
        try {
            if (if__2.s().ka()) {
                ni adInfo = vf_2.vf(if__2.getContext()).vf();
                if (adInfo != null) {
                    return adInfo;
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    public static String ei() {
        ni adInfo = v();
        // The value is passed on before the null check, so this call also receives null when v()
        // found nothing.
        com.bytedance.sdk.openadsdk.core.hs.vf.vf().vf(adInfo);
        if (adInfo != null) {
            String text = adInfo.toString();
            // An empty toString() result is reported as null, the same as a missing ni.
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return null;
    }

    public static String fc() {
        return com.bytedance.sdk.component.panglearmor.x.m();
    }

    /**
     * Any Throwable raised by the check is logged and treated as false.
     */
    public static boolean x() {
        String value = if__2.s().fc();
        try {
            return com.bytedance.sdk.component.panglearmor.qv.vf(value);
        } catch (Throwable th) {
            com.bytedance.sdk.component.utils.n.vf(th);
            return false;
        }
    }

    public static void vf(MotionEvent motionEvent) {
        try {
            com.bytedance.sdk.component.panglearmor.x.vf(motionEvent);
        } catch (Throwable th) {
        }
    }

    /**
     * Failures are swallowed, and the caller gets null instead of an exception.
     */
    public static String vf(String str, long j, int i, boolean flag) {
        try {
            return com.bytedance.sdk.component.panglearmor.x.vf(str, j, i, flag);
        } catch (Throwable th) {
            return null;
        }
    }

    public static void vf(long j, int i) {
        try {
            com.bytedance.sdk.component.panglearmor.x.vf(j, i);
        } catch (Throwable th) {
        }
    }

    // Checks the signature of the last part and how far the two leading timestamps drift apart.
    public static int vf(String str) {
        int i = vf_4;
        // The expected form is T1, a first separator, T2, a second separator, and then S. Null,
        // empty, or a missing separator returns m_3.
        if (str == null || str.isEmpty()) {
            return m_3;
        }
        int indexOf = str.indexOf(o.oooOOOo0(new byte[]{}, 136));
        // A result of 0 or less means either that the separator is absent or that T1 is empty, and
        // both are rejected.
        if (indexOf <= 0) {
            return m_3;
        }
        String substring = str.substring(0, indexOf);
        String substring2 = str.substring(indexOf + 1);
        // Only the first occurrence is split on, so S may itself contain further separators.
        int indexOf2 = substring2.indexOf(o.oooOOOo0(new byte[]{}, 186));
        if (indexOf2 <= 0) {
            return m_3;
        }
        String substring3 = substring2.substring(0, indexOf2);
        String substring4 = substring2.substring(indexOf2 + 1);
        // Both numbers are parsed outside the try, so a non-numeric T1 or T2 throws
        // NumberFormatException to the caller instead of returning m_3.
        long longValue = Long.valueOf(substring).longValue() - Long.valueOf(substring3).longValue();
        try {
            // The checked text is T2 joined to tt_2.m() by a separator, and it is tested against
            // S. A false result returns m_3 before the drift is considered.
            if (!com.bytedance.sdk.component.panglearmor.qv.vf(substring3
                    + oooOOOo0.oooOOOo0(new byte[]{}, 245) + tt_2.m(), substring4)) {
                return m_3;
            }
            // For example, T1 = 1500 and T2 = 1000 give a drift of 500, which exceeds qv_3 = 300
            // and so returns s_3. T1 = 1200 with the same T2 gives 200 and returns vf_4.
            return Math.abs(longValue) > ((long) qv_3) ? s_3 : i;
        } catch (Throwable th) {
            return m_3;
        }
    }

    /**
     * Queues an event tagged with str2 and carrying str as its payload. The payload object is
     * built inside the callback rather than at the time of this call.
     */
    public static void vf(final String str, final String str2) {
        com.bytedance.sdk.openadsdk.core.tt.g.vf().s(new com.bytedance.sdk.openadsdk.n.vf.vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() {
                return com.bytedance.sdk.openadsdk.core.tt.vf.s.s().vf(str2).s(str);
            }
        }, str2);
    }

    private static void vf(final List<String> list) {
        // A null or empty list queues nothing; otherwise the whole list is stored as its
        // toString() text under a single key.
        if (list != null && list.size() > 0) {
            com.bytedance.sdk.openadsdk.core.tt.g.vf().s(new com.bytedance.sdk.openadsdk.n.vf.vf() {
                @Override
                public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                    JSONObject json = new JSONObject();
                    json.put(oooOOOo0.oooOOOo0(new byte[]{}, 147), list.toString());
                    return com.bytedance.sdk.openadsdk.core.tt.vf.s.s()
                            .vf(oooOOOo0.oooOOOo0(new byte[]{}, 225)).s(json.toString());
                }
            }, oooOOOo0.oooOOOo0(new byte[]{}, 209));
        }
    }

    public static void vf(final JSONObject json) {
        // A null JSON is skipped; otherwise its text is queued under a fixed tag.
        if (json != null) {
            com.bytedance.sdk.openadsdk.core.tt.g.vf().s(new com.bytedance.sdk.openadsdk.n.vf.vf() {
                @Override
                public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                    return com.bytedance.sdk.openadsdk.core.tt.vf.s.s()
                            .vf(oooOOOo0.oooOOOo0(new byte[]{}, 163)).s(json.toString());
                }
            }, oooOOOo0.oooOOOo0(new byte[]{}, 15));
        }
    }

    /**
     * Builds a record with the fixed value 3, the message, the stack trace and the cause (which
     * becomes the text null when absent). The record is encoded with Base64 flag 0, Android's
     * DEFAULT, which wraps lines. If encoding fails, a fixed fallback string is returned.
     */
    public static String vf(Throwable th) {
        try {
            JSONObject json = new JSONObject();
            json.put(o.oooOOOo0(new byte[]{}, 7), 3);
            json.put(o.oooOOOo0(new byte[]{}, 92), th.toString());
            json.put(o.oooOOOo0(new byte[]{}, 164), Arrays.toString(th.getStackTrace()));
            json.put(o.oooOOOo0(new byte[]{}, 134), String.valueOf(th.getCause()));
            return Base64.encodeToString(json.toString().getBytes(o.oooOOOo0(new byte[]{}, 25)), 0);
        } catch (Throwable th2) {
            com.bytedance.sdk.component.utils.n.vf(th2);
            return o.oooOOOo0(new byte[]{}, 19);
        }
    }

    public static void cy() {
        // Each configured class name is tried in turn, and only the names that load are reported
        // through vf(List).
        String[] classNames = if__2.s().ln();
        if (classNames != null && classNames.length > 0) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : classNames) {
                try {
                    // Class.forName also initializes the class, so an error other than
                    // ClassNotFoundException (for example a failing static initializer) is not
                    // caught here and reaches the caller.
                    Class.forName(str);
                    arrayList.add(str);
                } catch (ClassNotFoundException e) {
                }
            }
            if (arrayList.size() > 0) {
                vf(arrayList);
            }
        }
    }

    /**
     * Receives the callbacks from the component configured in vf(Context). A timestamp and status
     * pair is queued with code 10001, and a typed JSON is reported through vf(String, String).
     */
    public static class vf implements com.bytedance.sdk.component.panglearmor.ei {

        @Override
        public void vf(long timestamp, boolean status) {
            com.bytedance.sdk.openadsdk.core.tt.g.vf().vf(10001, timestamp, Boolean.valueOf(status), null);
        }

        @Override
        public void vf(String eventType, JSONObject json) {
            // An empty type, a null JSON or a JSON with no keys is ignored.
            if (!TextUtils.isEmpty(eventType) && json != null && json.length() > 0) {
                if_.vf(json.toString(), eventType);
            }
        }
    }

    /**
     * The work runs only when panglearmor.x.qv() is non-null and b_2.kk().cy() is true, and then
     * only if every gate below passes.
     */
    public static void vf(int i, final int value) {
        if (com.bytedance.sdk.component.panglearmor.x.qv() == null) {
            return;
        }
        if (!b_2.kk().cy()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = com.bytedance.sdk.component.panglearmor.s.cy.vf().s();
        // This is a sampling step on i. With a divisor of 5, the values i = 1, 6 and 11 pass while
        // i = 2 fails. A divisor of 0 throws ArithmeticException.
        boolean sampled = (i - 1) % com.bytedance.sdk.component.panglearmor.s.cy.vf().cy() == 0L;
        // The time elapsed since the value returned by panglearmor.s.qv.vf().qv() must exceed the
        // interval returned by panglearmor.s.cy.vf().qv().
        boolean intervalPassed = currentTimeMillis - com.bytedance.sdk.component.panglearmor.s.qv.vf().qv()
                > com.bytedance.sdk.component.panglearmor.s.cy.vf().qv();
        boolean isRunning = com.bytedance.sdk.component.panglearmor.s.qv.vf().m();
        com.bytedance.sdk.component.panglearmor.s.cy.vf();
        com.bytedance.sdk.component.panglearmor.s.cy.vf();
        com.bytedance.sdk.component.panglearmor.s.cy.vf();
        com.bytedance.sdk.component.panglearmor.s.cy.vf();
        double acs = SoftDecTool.acs;
        long act = SoftDecTool.act;
        // All four conditions must hold together: the call is sampled, the interval has passed,
        // the component is enabled, and it is not already running.
        if (sampled && intervalPassed && isEnabled && !isRunning) {
            // The listener captures value from the call that creates it, so value from later calls
            // never reaches the JSON.
            if (cy_3 == null) {
                cy_3 = new com.bytedance.sdk.component.panglearmor.s.qv.vf() {
                    @Override
                    public void vf(JSONObject json) {
                        if (json != null) {
                            try {
                                // Each JSON is tagged with value and sent first to s(JSONObject)
                                // and then queued through vf(JSONObject). A failed put still lets
                                // both calls run.
                                json.put(o.oooOOOo0(new byte[]{}, 3), value);
                            } catch (JSONException e) {
                            }
                            if_.s(json);
                            if_.vf(json);
                        }
                    }
                };
                com.bytedance.sdk.component.panglearmor.s.qv.vf().vf(cy_3);
            }
            // The start call runs on a com.bytedance.sdk.component.b.v task instead of the calling
            // thread.
            com.bytedance.sdk.component.b.uv.s(new com.bytedance.sdk.component.b.v(oooOOOo0.oooOOOo0(new byte[]{}, 144)) {
                @Override
                public void run() {
                    com.bytedance.sdk.component.panglearmor.s.qv.vf().s();
                }
            });
        }
    }

    public static void s(JSONObject json) {
        // This needs a non-null JSON, a non-null if__2.vf(10003), and an m_2 service whose qv() is
        // true; m() is called on that service before the request is made.
        if (json != null && if__2.vf(10003) != null) {
            m_2 service = AutoService.vf(m_2.class);
            if (service != null && service.qv()) {
                service.m();
                service.vf(oooOOOo0.oooOOOo0(new byte[]{}, 148), json, new com.bytedance.sdk.openadsdk.core.yq.uv() {
                    @Override
                    public PluginValueSet vf(int i, com.bytedance.sdk.openadsdk.core.yq.ei event) {
                        com.bytedance.sdk.openadsdk.kk.vf_2 parser = event.m();
                        if (parser != null) {
                            PluginValueSet set = parser.qv();
                            if (parser.vf() && set != null) {
                                JSONObject result = set.objectValue(2, JSONObject.class);
                                if (result != null) {
                                    oooOOOo0.oooOOOo0(new byte[]{}, 28);
                                    try {
                                        JSONArray array = result.getJSONArray(oooOOOo0.oooOOOo0(new byte[]{}, 224));
                                        // Only an array with exactly one element is used. Its
                                        // first value, read with optDouble, is passed to
                                        // SoftDecTool.ua along with the current time. A missing
                                        // array throws JSONException, which is dropped here while
                                        // the set is still returned.
                                        if (array.length() == 1) {
                                            SoftDecTool.ua(array.optDouble(0), System.currentTimeMillis());
                                            oooOOOo0.oooOOOo0(new byte[]{}, 147);
                                            double acs = SoftDecTool.acs;
                                        }
                                    } catch (JSONException e) {
                                    }
                                }
                                return set;
                            }
                        }
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Collects the USB accessory list, which is kept only when it is non-empty, together with
     * class loader details for one class found by name. The result is queued only if at least one
     * key was set.
     */
    public static void m() {
        JSONObject json = new JSONObject();
        try {
            JSONArray usbAccessories = s();
            if (usbAccessories.length() > 0) {
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 119), usbAccessories);
            }
            JSONObject loaderInfo = new JSONObject();
            // A failure to find the class, or any reflection error further down, skips the rest of
            // the try. Whatever was already put into json is still sent.
            ClassLoader classLoader = Class.forName(oooOOOo0.oooOOOo0(new byte[]{}, 149)).getClassLoader();
            if (classLoader != null) {
                loaderInfo.put(o.oooOOOo0(new byte[]{}, 129), classLoader.getClass().getName());
                Class<?> superclass = classLoader.getClass().getSuperclass();
                // Walks up the loader's superclass chain until it reaches a stop class or a
                // matching class. Only a match leads to reading the loader's entries.
                while (superclass != null && !superclass.getName().equals(oooOOOo0.oooOOOo0(new byte[]{}, 6))) {
                    if (superclass.getName().equals(o.oooOOOo0(new byte[]{}, 81))) {
                        vf(classLoader, superclass, loaderInfo);
                        break;
                    }
                    superclass = superclass.getSuperclass();
                }
            }
            // The loader record is added even when it is empty. Because of that, json is non-empty
            // whenever execution reaches this point.
            json.put(o.oooOOOo0(new byte[]{}, 55), loaderInfo);
        } catch (Throwable th) {
        }
        if (json.length() > 0) {
            vf(json.toString(), oooOOOo0.oooOOOo0(new byte[]{}, 86));
        }
    }

    // Reads an array of entries from the loader by reflection and lists their paths.
    private static void vf(ClassLoader classLoader, Class<?> superclass, JSONObject json) throws Exception {
        Field declaredField = superclass.getDeclaredField(oooOOOo0.oooOOOo0(new byte[]{}, 62));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(classLoader);
        if (fieldValue != null) {
            Field entriesField = fieldValue.getClass().getDeclaredField(o.oooOOOo0(new byte[]{}, 172));
            entriesField.setAccessible(true);
            Object[] entries = (Object[]) entriesField.get(fieldValue);
            if (entries != null) {
                // The count covers every entry, including those filtered out in the loop below.
                json.put(o.oooOOOo0(new byte[]{}, 62), entries.length);
                StringBuilder sb = new StringBuilder();
                for (Object entry : entries) {
                    Field declaredField2 = entry.getClass().getDeclaredField(oooOOOo0.oooOOOo0(new byte[]{}, 236));
                    declaredField2.setAccessible(true);
                    Object entryValue = declaredField2.get(entry);
                    // Entries with a null value or with the excluded prefix are skipped. Each
                    // remaining value is followed by a separator, so a non-empty result ends with
                    // one.
                    if (entryValue != null && !entryValue.toString().startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 186))) {
                        sb.append(entryValue).append(oooOOOo0.oooOOOo0(new byte[]{}, 42));
                    }
                }
                json.put(o.oooOOOo0(new byte[]{}, 250), sb);
            }
        }
    }

    public static JSONArray s() {
        // getAccessoryList may return null, and in that case an empty array is returned.
        UsbAccessory[] accessoryList = ((UsbManager) if__2.getContext()
                .getSystemService(oooOOOo0.oooOOOo0(new byte[]{}, 185))).getAccessoryList();
        JSONArray array = new JSONArray();
        if (accessoryList != null) {
            for (UsbAccessory usbAccessory : accessoryList) {
                if (usbAccessory != null) {
                    JSONObject json = new JSONObject();
                    // A JSONException on one accessory is logged and only that accessory is left
                    // out of the array.
                    try {
                        json.put(oooOOOo0.oooOOOo0(new byte[]{}, 64), usbAccessory.getManufacturer());
                        json.put(o.oooOOOo0(new byte[]{}, 141), usbAccessory.getModel());
                        json.put(o.oooOOOo0(new byte[]{}, 238), usbAccessory.getDescription());
                        json.put(o.oooOOOo0(new byte[]{}, 95), usbAccessory.getUri());
                        array.put(json);
                    } catch (JSONException e) {
                        com.bytedance.sdk.component.utils.n.vf(e);
                    }
                }
            }
        }
        return array;
    }

    public static void uv() {
        com.bytedance.sdk.openadsdk.core.tt.g.vf().s(new com.bytedance.sdk.openadsdk.n.vf.vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws Exception {
                JSONObject json = new JSONObject();
                // Each value pairs a Build field with a string from panglearmor.x.vf, joined by a
                // separator, so that both can be reported together.
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 110),
                        Build.BOARD + o.oooOOOo0(new byte[]{}, 51)
                        + com.bytedance.sdk.component.panglearmor.x.vf(oooOOOo0.oooOOOo0(new byte[]{}, 213),
                        oooOOOo0.oooOOOo0(new byte[]{}, 78)));
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 229),
                        Build.MODEL + oooOOOo0.oooOOOo0(new byte[]{}, 36)
                        + com.bytedance.sdk.component.panglearmor.x.vf(o.oooOOOo0(new byte[]{}, 198),
                        oooOOOo0.oooOOOo0(new byte[]{}, 157)));
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 10),
                        Build.VERSION.RELEASE + o.oooOOOo0(new byte[]{}, 169)
                        + com.bytedance.sdk.component.panglearmor.x.vf(o.oooOOOo0(new byte[]{}, 28),
                        o.oooOOOo0(new byte[]{}, 200)));
                json.put(o.oooOOOo0(new byte[]{}, 64),
                        Build.MANUFACTURER + o.oooOOOo0(new byte[]{}, 182)
                        + com.bytedance.sdk.component.panglearmor.x.vf(oooOOOo0.oooOOOo0(new byte[]{}, 152),
                        o.oooOOOo0(new byte[]{}, 135)));
                json.put(o.oooOOOo0(new byte[]{}, 51),
                        Build.DISPLAY + oooOOOo0.oooOOOo0(new byte[]{}, 83)
                        + com.bytedance.sdk.component.panglearmor.x.vf(o.oooOOOo0(new byte[]{}, 99),
                        oooOOOo0.oooOOOo0(new byte[]{}, 11)));
                // The returned string is parsed and multiplied by 1000, so 1234 becomes 1234000. A
                // non-numeric value throws NumberFormatException out of this callback.
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 190),
                        Build.TIME + oooOOOo0.oooOOOo0(new byte[]{}, 107)
                        + Long.parseLong(com.bytedance.sdk.component.panglearmor.x.vf(oooOOOo0.oooOOOo0(new byte[]{}, 14),
                        oooOOOo0.oooOOOo0(new byte[]{}, 24))) * 1000L);
                return com.bytedance.sdk.openadsdk.core.tt.vf.s.s()
                        .vf(oooOOOo0.oooOOOo0(new byte[]{}, 66)).s(json.toString());
            }
        }, o.oooOOOo0(new byte[]{}, 17));
    }

    public static String qv() {
        try {
            // When b_2.kk().p() is false, SoftDecTool.setBlt(false) is called before the component
            // value is read.
            if (!b_2.kk().p()) {
                SoftDecTool.setBlt(false);
            }
            return com.bytedance.sdk.component.panglearmor.x.s();
        } catch (Throwable th) {
            com.bytedance.sdk.component.utils.n.vf(th);
            // On failure the encoded error record from vf(Throwable) is returned instead of the
            // component value.
            return vf(th);
        }
    }

    public static void vf() {
        // The results of ei() and qv() are discarded; both run before any of the collectors.
        ei();
        qv();
        if (if__2.s().db()) {
            cy();
            m();
            uv();
            b();
        }
    }

    public static void b() {
        Context context = if__2.getContext();
        // A null context skips the report. Any failure inside the try drops the whole event,
        // because the send call is the last step in that block.
        if (context != null) {
            JSONObject json = new JSONObject();
            com.bytedance.sdk.openadsdk.core.bj.vf.m monitor = com.bytedance.sdk.openadsdk.core.bj.vf.m.vf(context);
            try {
                json.put(o.oooOOOo0(new byte[]{}, 162), com.bytedance.sdk.openadsdk.core.ia.s.vf(context,
                        oooOOOo0.oooOOOo0(new byte[]{}, 116)));
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 210), com.bytedance.sdk.openadsdk.core.ia.s.vf(context,
                        o.oooOOOo0(new byte[]{}, 132)));
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 81), com.bytedance.sdk.openadsdk.core.bj.vf.cy.vf());
                // The type code comes from the monitor created above for this context.
                int typeCode = monitor.vf();
                json.put(oooOOOo0.oooOOOo0(new byte[]{}, 8), typeCode);
                vf(json.toString(), o.oooOOOo0(new byte[]{}, 67));
            } catch (Throwable th) {
            }
        }
    }

    public static void vf(Context context) {
        // The builder is given the context, mp_2.vf(context), a fixed string and the flag true.
        // The nested vf class is then attached as the callback before the built result goes to
        // panglearmor.x.
        com.bytedance.sdk.component.panglearmor.uv.vf builder = new com.bytedance.sdk.component.panglearmor.uv.vf(context,
                mp_2.vf(context), o.oooOOOo0(new byte[]{}, 195)).vf(true);
        builder.vf(new vf());
        com.bytedance.sdk.component.panglearmor.x.vf(builder.vf());
    }

}
