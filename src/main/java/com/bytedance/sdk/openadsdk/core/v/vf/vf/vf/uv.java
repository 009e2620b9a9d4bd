/*
 * Opens an ad item's deep link with a system intent, as one handler in the click chain, and
 * reports whether the open succeeded. vf(Map) ignores its map and acts only when bz.x returns 3
 * for the ad and the item has a non-empty link. A failed start is reported at once. A successful
 * start is checked again after three seconds and reported then. Every report reads the ad from
 * vf(yr) and the tag from vf(String), so both need to be set before a click is handled.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import guard.runtime.strings.table.pool.StringPool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.shield.codec.strings.StringCodec;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.settings.bz;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2;

import java.util.Map;

public class uv implements vf_2 {

    private yr m_3;
    private Context s_3;
    private com.bytedance.sdk.openadsdk.core.bz.cy vf;
    private String qv;

    public uv(com.bytedance.sdk.openadsdk.core.bz.cy itemInfo, Context context) {
        this.vf = itemInfo;
        this.s_3 = context;
    }

    /**
     * 延时三秒后检测并上报打开结果
     */
    private void s() {
        new CountDownTimer(3 * 1000, 3 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A null b_2.kk() also counts as success. Only a non-null result whose vf()
                // returns false reports failure.
                if (b_2.kk() == null || b_2.kk().vf()) {
                    vf(true);
                } else {
                    vf(false);
                }
            }
        }.start();
    }

    public void vf(yr adInfo) {
        this.m_3 = adInfo;
    }

    /**
     * 打开DeepLink的方法，调用系统的Intent
     */
    public boolean s(String deepLink) {
        if (s_3 == null) return false;
        boolean result = false;
        try {
            Uri uri = Uri.parse(deepLink);
            Intent intent = new Intent(StringCodec.decode(new byte[]{}, 147));
            intent.setData(uri);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringCodec.decode(new byte[]{}, 104), deepLink);
            com.bytedance.sdk.component.utils.s.startActivity(s_3, intent, TextUtils.equals(StringPool.decode(new byte[]{},4),StringCodec.decode(new byte[]{}, 132)));
            // result becomes true only after startActivity returns. Any Throwable, such as a bad
            // URI or no matching activity, leaves it false, so the caller reports failure.
            result = true;
        } catch (Throwable th) {
        }
        return result;
    }

    public void vf(String eventTag) {
        this.qv = eventTag;
    }

    @Override
    public boolean vf(Map<String, Object> map) {
        return vf();
    }
    /**
     * @return 是否处理了点击事件
     */
    private boolean vf() {
        if (vf == null) return false; // 未处理点击事件
        boolean result = false;
        String deepLink = vf.vf();
        if (bz.x(m_3) == 3 && !android.text.TextUtils.isEmpty(deepLink)) {
            result = s(deepLink);
            if (result) {
                // 启动延时检测并上报结果
                s();
            } else {
                vf(false);
            }
        }
        return result;
    }

    private void vf(boolean openResult) {
        if(openResult) {
            com.bytedance.sdk.openadsdk.core.p.m.s(m_3, qv,
                    StringPool.decode(new byte[]{},149));
        } else {
            com.bytedance.sdk.openadsdk.core.p.m.s(m_3,
                    qv,
                    StringPool.decode(new byte[]{},190)
            );
        }
    }
}
