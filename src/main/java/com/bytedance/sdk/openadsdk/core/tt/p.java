/*
 * Singleton reporter that enriches an event's JSON body and hands it to s_2 on a background task.
 * The public vf posts the work, which passes through the static accessor into the private vf that
 * builds the payload, and each event takes the next id from s_2.s.
 */
package com.bytedance.sdk.openadsdk.core.tt;

import android.text.TextUtils;

import com.strings.runtime.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.device.hs;
import com.bytedance.sdk.openadsdk.core.tt.m.vf;

import strings.runtime.table.codec.text.TextDecoder;

import java.util.UUID;

import org.json.JSONObject;

public class p implements vf {
    public static final p vf = new p();

    private p() {
    }

    @Override
    public void vf(final com.bytedance.sdk.openadsdk.n.vf.vf task, final String key, final boolean force) {
        com.bytedance.sdk.openadsdk.pa.uv.s(new com.bytedance.sdk.component.b.v(StringDecoder.decode(new byte[]{}, 180)) {
            @Override
            public void run() {
                // A task is dropped only when force is set and cy.vf rejects the key with a
                // default rate of 1.0; with force false it is always reported.
                if (!cy.vf(key, 1.0) && force) {
                    return;
                }
                p.vf(p.this, task, force);
            }
        });
    }

    /**
     * Lets the anonymous runnable reach the private overload.
     */
    public static void vf(final p reporter, final com.bytedance.sdk.openadsdk.n.vf.vf task, final boolean force) {
        reporter.vf(task, force);
    }

    private void vf(com.bytedance.sdk.openadsdk.n.vf.vf task, boolean force) {
        try {
            JSONObject body = task.vf().vf();
            if (body == null) {
                return;
            }
            // The extra field is parsed as JSON text: an empty or missing value starts a new
            // object, while malformed text throws and the outer catch drops the whole event.
            String extra = body.optString(StringDecoder.decode(new byte[]{}, 14));
            JSONObject extraJson;
            if (TextUtils.isEmpty(extra)) {
                extraJson = new JSONObject();
            } else {
                extraJson = new JSONObject(extra);
            }
            // The counter is atomic, so concurrent reports get distinct ids, and the same id goes
            // into the payload and to s_2.vf.
            int eventId = s_2.s.incrementAndGet();
            extraJson.put(TextDecoder.decode(new byte[]{}, 253), eventId);
            extraJson.put(StringDecoder.decode(new byte[]{}, 168), s_2.vf_4);
            extraJson.put(StringDecoder.decode(new byte[]{}, 15), b_2.kk().zg() ? 1 : 0);
            if (!TextUtils.isEmpty(hs.v_3)) {
                extraJson.put(TextDecoder.decode(new byte[]{}, 110), hs.v_3);
            }
            if (!TextUtils.isEmpty(hs.b)) {
                extraJson.put(TextDecoder.decode(new byte[]{}, 132), hs.b);
            }
            // Optional fields sit in their own try blocks, so a parse or lookup failure leaves out
            // only that field and the event is still sent.
            try {
                double value = Double.parseDouble(com.bytedance.sdk.openadsdk.core.yq.vf_2.vf().vf(TextDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 0)));
                extraJson.put(TextDecoder.decode(new byte[]{}, 105), value);
            } catch (Exception ignored) {
            }
            try {
                extraJson.put(TextDecoder.decode(new byte[]{}, 215), b_2.kk().z());
            } catch (Exception ignored) {
            }
            if (b_2.kk().uv()) {
                extraJson.putOpt(TextDecoder.decode(new byte[]{}, 43), 1);
            }
            // The enriched object is written back into body as a string before body is wrapped.
            body.put(StringDecoder.decode(new byte[]{}, 126), extraJson.toString());
            // Each wrapper gets a fresh random UUID as its id.
            com.bytedance.sdk.component.ei.s.qv.vf.vf wrapper = new com.bytedance.sdk.component.ei.s.qv.vf.vf(UUID.randomUUID().toString(), body);
            wrapper.m((byte) 0);
            wrapper.s((byte) 3);
            wrapper.vf((byte) 1);
            s_2.vf(wrapper, body.optString(TextDecoder.decode(new byte[]{}, 217)), eventId);
        } catch (Throwable ignored) {
        }
    }
}
