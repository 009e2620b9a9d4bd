// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AnimatorSpec: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class AnimatorSpec {
    public AnimatorSpec() { }
    public org.json.JSONObject getData() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getParams() { return new java.util.HashMap<>(); }
}
