// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.MergeFunction: a template JSON function; joins its
// arguments' text in order (absent ones left out).
package com.bytedance.adsdk.jsonfunc;

import org.json.JSONObject;

public class MergeFunction implements JsonFunction {
    @Override
    public Object apply(JSONObject json, Object[] args) {
        StringBuilder merged = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (arg != null) {
                    merged.append(arg);
                }
            }
        }
        return merged.toString();
    }
}
