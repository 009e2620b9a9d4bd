// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AnimationParser: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class AnimationParser {
    public static <T> T parsePair(java.lang.String a0) { return null; }
    public static com.bytedance.adsdk.ugeno.animation.AnimationConfig parse(org.json.JSONObject a0, org.json.JSONObject a1) { return null; }
    public static java.util.List<com.bytedance.adsdk.ugeno.animation.AnimationConfig> parseList(java.lang.String a0, org.json.JSONObject a1) { return new java.util.ArrayList<>(); }
}
