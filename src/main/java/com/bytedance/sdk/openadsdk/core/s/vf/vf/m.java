/*
 * Handles a click on an ad view by gathering the click's context into a parameter map and passing
 * it to a dispatch call. The overriding vf first posts the click handler from cy, then builds
 * extraParams and a large hashMap from the model vf_4, m_3, cy and the clicked view qv_3. Before
 * the map is finished, it reads a flag into ei and looks up uv_3, which cy(), x(), v() and ei()
 * read to set a boolean entry and a web launcher option. The method returns 0 on every path.
 */
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.strings.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.utils.g;
import com.bytedance.sdk.openadsdk.core.settings.yr;
import com.bytedance.sdk.openadsdk.core.ia_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device.hs;
import com.bytedance.sdk.openadsdk.core.condition.m_2;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.uv;

import strings.runtime.table.codec.text.TextDecoder;

import java.util.HashMap;
import java.util.Map;

public class m extends vf {

    /**
     * Looked up from vf_4.iq() on each click in vf(map, holder) and null until then, so cy() and
     * x() return false before the first click.
     */
    private uv uv_3;

    /**
     * Flag read from the per-model map during vf(map, holder); when it is true, v() and therefore
     * ei() return false.
     */
    private boolean ei;

    /**
     * Cached result of hs.ei(vf_4), where 0 means not yet computed, so a stored result of 0 is
     * fetched again on every v() call.
     */
    private int x;


    private boolean b() {
        return this.ei;
    }

    /**
     * True only when v() passes, the clicked view's subtree holds a matching view according to
     * s(View), and cy.s() is false.
     */
    private boolean ei() {
        if (!v()) {
            return false;
        }
        if (!s(qv_3)) {
            return false;
        }
        return !this.cy.s();
    }

    private boolean fc() {
        yr adModel = this.vf_4;
        return adModel != null && adModel.pl() == 1 && yr.s(this.vf_4);
    }

    /**
     * Depth-first search of the view tree that checks the view itself before its children: true
     * when a view is a NativeVideoTsView or has one of the listed ids, and false for null.
     */
    private boolean s(View adView) {
        if (adView == null) {
            return false;
        }
        if (adView instanceof NativeVideoTsView || adView.getId() == 2114387961 || adView.getId() == 2114387670 || adView.getId() == 2114387957 || adView.getId() == 2114387770 || adView.getId() == 2114387692) {
            return true;
        }
        if (adView.getId() == 2114387632) {
            return true;
        }
        if (adView instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) adView).getChildCount(); index++) {
                if (s(((ViewGroup) adView).getChildAt(index))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rejects a null model, a set ei flag or a model that fails yr.s, then accepts x values of 1,
     * 2 and 5 only.
     */
    private boolean v() {
        if (this.vf_4 == null || b()) {
            return false;
        }
        if (!yr.s(this.vf_4)) {
            return false;
        }
        if (this.x == 0) {
            this.x = hs.ei(this.vf_4);
        }
        // Return values are not used here.
        cy();
        uv();
        x();
        // Example: with x of 5, fc() and uv() true, and cy() and x() false, this returns false; an
        // x of 2 skips this check and returns true.
        if (this.x == 5 && fc() && uv() && !cy() && !x()) {
            return false;
        }
        int i = this.x;
        return i == 1 || i == 2 || i == 5;
    }

    public static View vf(m target) {
        return target.qv_3;
    }

    public boolean cy() {
        if (this.uv_3 == null) {
            return false;
        }
        return this.uv_3.vf();
    }

    /**
     * A null model counts as true. Otherwise the slot's mode picks which g checks on s must hold:
     * mode 1 needs g.qv, mode 2 any of g.cy, g.qv or g.x, mode 5 g.qv or g.x, mode 3 is always
     * false and any other mode true.
     */
    public boolean uv() {
        if (this.vf_4 == null) {
            return true;
        }
        int adSlotId = hs.v(this.vf_4);
        int mode = if__2.s().uv(adSlotId);
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode != 5) {
                        return true;
                    }
                    return g.qv(this.s) || g.x(this.s);
                }
                return false;
            }
            return g.cy(this.s) || g.qv(this.s) || g.x(this.s);
        }
        return g.qv(this.s);
    }

    public boolean x() {
        if (this.uv_3 == null) {
            return false;
        }
        return this.uv_3.s();
    }

    /**
     * The order of steps matters: uv_3 and ei are set before ei() is evaluated, because ei()
     * reaches cy(), x() and b() through v().
     */
    @Override
    public int vf(final Map<String, Object> map, m_2 holder) {
        s(this.vf_4.c());
        m();

        final vf.vf_2 clickHandler = this.cy.vf();
        // The click handler runs through pa.uv.vf rather than inline, and a null handler from
        // cy.vf() is skipped.
        com.bytedance.sdk.openadsdk.pa.uv.vf(new Runnable() {
            @Override
            public void run() {
                if (clickHandler != null) {
                    clickHandler.vf(m.vf(m.this), m.this.cy.m());
                }
            }
        });
        Map<String, Object> extraParams = this.cy.ei();
        String tag = this.m_3.bz();
        // An empty tag falls back to a fixed value; if that is empty too, the method returns
        // before anything is built or dispatched.
        if (TextUtils.isEmpty(tag)) {
            tag = StringDecoder.decode(new byte[]{}, 26);
        }
        if (TextUtils.isEmpty(tag)) {
            return 0;
        }
        extraParams.put(TextDecoder.decode(new byte[]{}, 195), 1);
        extraParams.put(TextDecoder.decode(new byte[]{}, 232), tag);
        hs.i();
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 157), this.vf_4);
        hashMap.put(StringDecoder.decode(new byte[]{}, 62), holder);
        hashMap.put(TextDecoder.decode(new byte[]{}, 207), this.m_3.tt());
        hashMap.put(TextDecoder.decode(new byte[]{}, 138), this.s);
        hashMap.put(StringDecoder.decode(new byte[]{}, 128), this.cy.v());
        hashMap.put(TextDecoder.decode(new byte[]{}, 41), this.cy.uv());
        hashMap.put(StringDecoder.decode(new byte[]{}, 175), this.qv_3);
        // Set when qv_3 is a TextView whose text contains either fixed string, or when it is any
        // Button; Button is a TextView subclass, so its check sits inside this branch. m_3.vf()
        // can also make the stored value true.
        boolean isButtonClick = false;
        if (this.qv_3 instanceof TextView) {
            CharSequence text = ((TextView) this.qv_3).getText();
            if (!(text == null || (!text.toString().contains(StringDecoder.decode(new byte[]{}, 200)) &&
                    !text.toString().contains(StringDecoder.decode(new byte[]{}, 141))))) {
                isButtonClick = true;
            }
            if (this.qv_3 instanceof Button) {
                isButtonClick = true;
            }
        }
        hashMap.put(TextDecoder.decode(new byte[]{}, 63), isButtonClick || m_3.vf());
        hashMap.put(StringDecoder.decode(new byte[]{}, 85), map);

        // When cy supplies a listener, the listener, its m() value and every entry of its cy() map
        // are added.
        com.bytedance.sdk.openadsdk.core.fc.s.m fallbackListener = cy.x();
        if (fallbackListener != null) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 214), fallbackListener);
            hashMap.put(TextDecoder.decode(new byte[]{}, 7), fallbackListener.m());
            hashMap.putAll(fallbackListener.cy());
        }
        Map<String, Object> remove = com.bytedance.sdk.component.fc.cy.vf_2.vf().vf(this.vf_4.hashCode() + this.vf_4.zt());
        this.uv_3 = ia_2.vf(this.vf_4.iq(), uv.class);
        // Removing the flag from remove keeps it out of the putAll below, so it sets ei but is not
        // forwarded.
        Object obj = remove.remove(StringDecoder.decode(new byte[]{}, 146));
        if (obj instanceof Boolean) {
            this.ei = ((Boolean) obj).booleanValue();
        }
        hashMap.put(StringDecoder.decode(new byte[]{}, 184), Boolean.valueOf(ei()));
        // Entries from remove are copied after the earlier puts, so any entry with the same key
        // replaces that value, and the puts that follow replace them in turn.
        hashMap.putAll(remove);
        hashMap.put(StringDecoder.decode(new byte[]{}, 115), Boolean.FALSE);
        hashMap.put(TextDecoder.decode(new byte[]{}, 201), this.cy.s());
        hashMap.put(TextDecoder.decode(new byte[]{}, 38), this.cy.n());
        com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf webPageLauncher = new com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf(this.vf_4, this.s,
                this.cy.v(), this.cy.uv());
        // Receives false whenever ei() holds, and cy.qv() otherwise.
        webPageLauncher.vf(!ei() && this.cy.qv());
        webPageLauncher.s(this.cy.b());
        hashMap.put(TextDecoder.decode(new byte[]{}, 175), Boolean.FALSE);
        webPageLauncher.s(hashMap);
        // Stored after webPageLauncher.s(hashMap) has received the map.
        hashMap.put(StringDecoder.decode(new byte[]{}, 86), hs.vf(webPageLauncher.vf()));
        hashMap.put(TextDecoder.decode(new byte[]{}, 91), this.m_3.vf());
        Map<String, Object> hashMap2 = new HashMap<>();
        // hashMap2 is passed in empty.
        com.bytedance.sdk.openadsdk.core.v.vf.qv.vf.vf(this.vf_4, extraParams, tag, hashMap,
                this.cy.v(), hashMap2);
        // qv() runs after the dispatch, and 0 is returned whichever path was taken.
        qv();
        return 0;
    }
}
