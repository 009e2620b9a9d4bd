/*
 * Handles an ad click whose outcome depends on a dialog check. qv(Map) records the request, tags
 * the map, and then either reloads at once or returns a task that shows the dialog and retries
 * handling. vf_4, s_3, m, qv_3, v_3, uv_3 and x are base-class fields, and the constructor fills
 * the first five. The task is registered through s.s.vf before it is returned. vf(Map, fb) builds
 * the item-click object, which either applies a type-17 builder to v_3 or starts a fresh launcher.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import guard.runtime.strings.table.pool.StringPool;

import android.content.Context;
import android.text.TextUtils;

import com.shield.codec.strings.StringCodec;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.device.fb;
import com.bytedance.sdk.openadsdk.core.device.hs;

import java.util.HashMap;
import java.util.Map;

import ad.text.format.TextHelper;

public class qv extends vf {

    public qv(yr adInfo, Context context, String requestID, com.bytedance.sdk.openadsdk.core.fc.m.m.m adDialogLoader, String slotId) {
        this.vf_4 = adInfo;
        this.s_3 = context;
        this.m = requestID;
        this.qv_3 = adDialogLoader;
        this.cy = slotId;
    }


    @Override
    public boolean m(final int requestType) {
        // True only when v_3 is set and the lookup for this request type returns 2. Any other
        // value, or a null v_3, sends qv(Map) down its direct reload path.
        return v_3 != null && com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(v_3, requestType) == 2;
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.fc.vf.s qv(Map<String, Object> map) {
        final int requestType = com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf.m(map);
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(m, m, hs.u(vf_4), requestType);
        map.put(StringPool.decode(new byte[]{},223), 2);
        // ic() is parsed as a double and then truncated to a long, so "12.7" is stored as 12. A
        // non-numeric value makes Double.valueOf throw a NumberFormatException.
        if (vf_4 != null && !TextUtils.isEmpty(vf_4.ic())) {
            map.put(StringPool.decode(new byte[]{},4),Double.valueOf(vf_4.ic()).longValue());
        }
        // Returning null tells the caller that no task is pending, because the reload has already
        // run.
        if (!m(requestType)) {
            vf(map, true);
            return null;
        }

        com.bytedance.sdk.openadsdk.core.fc.vf.s task = new com.bytedance.sdk.openadsdk.core.fc.vf.s() {
            @Override
            public void vf() {
                if (map == null) return;
                com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(0, requestType);
                qv.this.qv_3.vf(qv.this.s(requestType));
                // The entry is removed before the base handlers get the map. If they decline it,
                // the map falls back to the same reload that is used when no dialog applies.
                map.remove(StringPool.decode(new byte[]{},20));
                boolean handled = qv.this.vf((com.bytedance.sdk.openadsdk.core.bz.qv) null,
                        (com.bytedance.sdk.openadsdk.core.fc.vf.s) null, map);
                if (handled) return;
                // 未处理时按类型重新加载
                qv.this.vf(map, true);
            }

            @Override
            public void vf(boolean isFinal) {

            }
        };
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(map, task);
        return task;
    }

    @Override
    public void s(boolean isCacheEnabled, int requestType) {
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(isCacheEnabled, com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(vf_4, x), requestType);
    }

    @Override
    public com.bytedance.sdk.openadsdk.core.fc.vf.cy vf(Map<String, Object> map, fb<String, Object> paramBuilder) {
        final int pairType = com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf.m(paramBuilder);
        com.bytedance.sdk.openadsdk.core.fc.vf.cy requestInfo = new com.bytedance.sdk.openadsdk.core.fc.vf.cy() {
            @Override
            public void onItemClick() {
                // If either the uv_3 flag or vf_4.ka() is true, the click goes through v_3 with a
                // type-17 builder carrying paramBuilder, after one key is removed. Otherwise a new
                // launcher is built from the ad, context and request ID and started with an empty
                // map.
                if (qv.this.uv_3 || qv.this.vf_4.ka()) {
                    com.bytedance.sdk.openadsdk.core.fc.m.s.s.s(1, pairType);
                    paramBuilder.remove(StringCodec.decode(new byte[]{},234));
                    qv.this.v_3.apply(TextHelper.createAdBuilder(17, Void.class).vf(0, paramBuilder).s());
                } else {
                    com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf launcher = new com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf(qv.this.vf_4,
                            qv.this.s_3, qv.this.m, hs.s(qv.this.m));
                    launcher.m(true);
                    launcher.vf(new HashMap<String, Object>());
                }
            }
        };
        return requestInfo;
    }
}
