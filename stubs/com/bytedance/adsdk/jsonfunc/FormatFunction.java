// Stand-in for the bundled ad SDK class com.bytedance.adsdk.jsonfunc.FormatFunction: a template JSON function; formats the
// rest of its arguments with the first as the pattern.
package com.bytedance.adsdk.jsonfunc;

import java.util.Arrays;
import java.util.IllegalFormatException;

import org.json.JSONObject;

public class FormatFunction implements JsonFunction {
    @Override
    public Object apply(JSONObject json, Object[] args) {
        if (args == null || args.length == 0 || args[0] == null) {
            return null;
        }
        try {
            return String.format(String.valueOf(args[0]), Arrays.copyOfRange(args, 1, args.length));
        } catch (IllegalFormatException e) {
            return String.valueOf(args[0]);
        }
    }
}
