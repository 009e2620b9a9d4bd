// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf: the base of the obfuscated download
// click handler core.v.vf.vf.vf.qv: the ad, context, request id, dialog loader, slot, plug-in function and its flags, with the
// steps qv overrides. The SDK's click pipeline behind them is not here: the steps do nothing. Only the members qv uses.
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import android.content.Context;
import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

public class vf {
    public com.bytedance.sdk.openadsdk.core.settings.yr vf_4;
    public Context s_3;
    public String m;
    public com.bytedance.sdk.openadsdk.core.fc.m.m.m qv_3;
    public String cy;
    public Function<SparseArray<Object>, Object> v_3;
    public boolean uv_3;
    public int x;
    public vf() { }
    // The request type a click's values carry (none: 0).
    public static int m(Map<String, Object> values) { return 0; }
    public boolean m(int requestType) { return false; }
    public com.bytedance.sdk.openadsdk.core.fc.vf.s qv(Map<String, Object> values) { return null; }
    public void s(boolean cacheEnabled, int requestType) { }
    public com.bytedance.sdk.openadsdk.core.fc.vf.cy vf(Map<String, Object> values, com.bytedance.sdk.openadsdk.core.device.fb<String, Object> params) { return null; }
    // The dialog state for a request type.
    public int s(int requestType) { return requestType; }
    public boolean vf(com.bytedance.sdk.openadsdk.core.bz.qv item, com.bytedance.sdk.openadsdk.core.fc.vf.s task, Map<String, Object> values) { return false; }
    public void vf(Map<String, Object> values, boolean reload) { }
}
