// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.s.vf.vf.vf: the base of the obfuscated click handler
// core.s.vf.vf.m (a click on an ad's view): the ad, the context, the click's state and source, the clicked view. Only the
// members m uses; the SDK's click pipeline behind them is not here, so they hold and answer plain values.
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class vf {
    public com.bytedance.sdk.openadsdk.core.settings.yr vf_4;
    public Context s;
    public State cy = new State();
    public Source m_3 = new Source();
    public View qv_3;
    public vf() { }
    public int vf(Map<String, Object> a0, com.bytedance.sdk.openadsdk.core.condition.m_2 a1) { return 0; }
    // The clicked area of the ad (its id).
    public void s(int area) { }
    public void m() { }
    public void qv() { }

    // Told of a click on a view.
    public interface vf_2 {
        void vf(View view, Object clickInfo);
    }

    // The click's state: its listener, values and flags.
    public static class State {
        private final Map<String, Object> extras = new HashMap<>();
        public boolean s() { return false; }
        public vf_2 vf() { return null; }
        public Object m() { return null; }
        public Map<String, Object> ei() { return extras; }
        public String v() { return null; }
        public String uv() { return null; }
        public com.bytedance.sdk.openadsdk.core.fc.s.m x() { return null; }
        public boolean qv() { return false; }
        public boolean b() { return false; }
        public Object n() { return null; }
    }

    // Where the click came from: its tag, its scene and whether it was a button.
    public static class Source {
        public String bz() { return null; }
        public Object tt() { return null; }
        public boolean vf() { return false; }
    }
}
