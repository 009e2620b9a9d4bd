// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.ReplaceFunction: a template JSON function; replaces
// in the first argument's text each occurrence of the second with the third.
package com.bytedance.adsdk.jsonfunc;

import org.json.JSONObject;

public class ReplaceFunction implements JsonFunction {
    @Override
    public Object apply(JSONObject json, Object[] args) {
        if (args == null || args.length < 3 || args[0] == null || args[1] == null) {
            return null;
        }
        return String.valueOf(args[0]).replace(String.valueOf(args[1]), String.valueOf(args[2]));
    }
}
