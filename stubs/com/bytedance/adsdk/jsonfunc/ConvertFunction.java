// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.ConvertFunction: a template JSON function; reads its
// argument's text as a number where it is one, else hands the text on.
package com.bytedance.adsdk.jsonfunc;

import org.json.JSONObject;

public class ConvertFunction implements JsonFunction {
    @Override
    public Object apply(JSONObject json, Object[] args) {
        if (args == null || args.length == 0 || args[0] == null) {
            return null;
        }
        String text = String.valueOf(args[0]);
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
