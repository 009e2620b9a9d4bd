// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.ei: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public interface ei {
    void vf(long a0, boolean a1);
    void vf(java.lang.String a0, org.json.JSONObject a1);
}
