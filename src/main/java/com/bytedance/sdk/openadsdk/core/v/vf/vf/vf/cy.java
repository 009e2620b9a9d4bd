/*
 * Tries to open a live-stream page for the ad as one link in a chain of click handlers, and passes
 * the click on when it cannot. vf(Map) hands the ad info, an error callback and the source key to
 * s_2.vf(). A return of 1 or 2 counts as handled and fires the action holder's condition; any
 * other code falls through to the next handler. The callback applies the same fallback later and,
 * if the next handler declines or is absent, reports the extras through the stored callback.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import guard.runtime.strings.table.pool.StringPool;

import com.shield.codec.strings.StringCodec;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.live.s_2;
import com.bytedance.sdk.openadsdk.core.condition.m_2;
import com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2;

import java.util.HashMap;
import java.util.Map;

public class cy implements vf_2 {

    private yr vf;
    private vf_2 s;
    private com.bytedance.sdk.component.fc.vf.vf_2 m;
    private Map<String, Object> qv;
    private String cy_3;

    public cy(vf_2 next, yr adInfo, com.bytedance.sdk.component.fc.vf.vf_2
            callback, Map<String, Object> extras, String sourceKey) {
        this.vf = adInfo;
        this.s = next;
        this.m = callback;
        this.qv = extras;
        this.cy_3 = sourceKey;
    }


    @Override
    public boolean vf(Map<String, Object> map) {
        // The callback captures map, so the same map reaches the next handler on this delayed path
        // as on the direct one below.
        int openLiveWebPage = s_2.vf().vf(vf, new com.bytedance.sdk.openadsdk.core.live.vf.m() {
            @Override
            public void vf(int err) {
                // 先交给下一个处理器，未处理时通知回调
                boolean result = false;
                if (cy.this.s != null) {
                    result = cy.this.s.vf(map);
                }
                if (!result) {
                    cy.this.m.s(cy.this.qv);
                }
            }
        }, cy_3);
        // Codes 1 and 2 both mean the page was opened: the condition hook runs and the chain stops
        // here. Any other code, for example 0, goes to the next handler, and with no next handler
        // the result is false.
        switch (openLiveWebPage) {
            case 2:
            case 1:
                vf();
                return true;
        }
        boolean hasHandled = false;
        if (s != null) {
            hasHandled = s.vf(map);
        }
        return hasHandled;
    }

    /**
     * Reads two entries from the extras. The first must be an m_2 holding a condition of the given
     * class. The second is passed as the coordinate map when it is a Map; otherwise an empty
     * HashMap is passed, so the condition never receives null. Null extras, a missing holder or a
     * missing condition make this a no-op.
     */
    private void vf() {
        if (qv != null) {
            Object object = qv.get(StringPool.decode(new byte[]{},220));
            Object endCoordinateObj = qv.get(StringCodec.decode(new byte[]{},3));
            if (object != null && object instanceof m_2) {
                m_2 actionHolder = (m_2) object;
                com.bytedance.sdk.openadsdk.core.s.vf.m.vf condition = actionHolder.vf(com.bytedance.sdk.openadsdk.core.s.vf.m.vf.class);
                if (condition != null) {
                    Map<String,Object> coordinate = endCoordinateObj != null && endCoordinateObj instanceof Map ? (Map) endCoordinateObj : new HashMap<>();
                    condition.vf(coordinate, actionHolder);
                }
            }
        }
    }
}
