// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.ExtractFunction: a template JSON function; reads the
// value at a key (the second argument) of a JSON object or JSON text (the first).
package com.bytedance.adsdk.jsonfunc;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtractFunction implements JsonFunction {
    @Override
    public Object apply(JSONObject json, Object[] args) {
        if (args == null || args.length < 2 || args[0] == null) {
            return null;
        }
        try {
            JSONObject source = args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject(String.valueOf(args[0]));
            return source.opt(String.valueOf(args[1]));
        } catch (JSONException e) {
            return null;
        }
    }
}
