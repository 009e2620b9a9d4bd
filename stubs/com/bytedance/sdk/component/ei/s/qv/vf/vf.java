// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.qv.vf.vf: a logged event under another name,
// joined with the SDK's own com.bytedance.sdk.component.model.CacheItem (m: type, vf: level, s: state).
package com.bytedance.sdk.component.ei.s.qv.vf;

import com.bytedance.sdk.component.model.CacheItem;

public class vf extends CacheItem {
    public vf(java.lang.String id, org.json.JSONObject body) { super(id, body); }
    public void m(byte a0) { setType(a0); }
    public void s(byte a0) { setState(a0); }
    public void vf(byte a0) { setKind(a0); }
}
