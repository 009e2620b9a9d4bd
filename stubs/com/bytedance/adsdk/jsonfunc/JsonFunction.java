// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.JsonFunction: only the members its callers use.
package com.bytedance.adsdk.jsonfunc;

public interface JsonFunction {
    java.lang.Object apply(org.json.JSONObject a0, java.lang.Object[] a1);
}
