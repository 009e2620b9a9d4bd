/*
 * Maps a function name to a fresh JsonFunction and runs that function on the arguments from a
 * holder. Name lookup first switches on the string's hash code and then confirms the match with
 * equals against a decoded name, so a hash collision cannot pick the wrong function. The matched
 * case sets an index, and a second switch turns that index into a new instance.
 */
package com.bytedance.adsdk.jsonfunc;

import android.text.TextUtils;

import com.stringpool.codec.util.StringDecoder;
import com.bytedance.adsdk.s.params.ArgsHolder;

import stringguard.runtime.text.codec.core.Decoder;

public class FunctionFactory {
    
    /**
     * Returns null for a null holder or an unknown name, and otherwise the function's own result.
     */
    public static Object evaluate(ArgsHolder argsHolder) {
        if (argsHolder == null) return null;

        JsonFunction function = createFunction(argsHolder.getName());

        if (function == null) return null;

        // The JSON object passed here is always null. A JsonFieldFunction reached this way
        // therefore returns its default value whenever it gets three arguments.
        return function.apply(null, argsHolder.getArgs());
    }


    /**
     * An empty or null name returns null before hashCode is called, so a null name cannot throw
     * NullPointerException. A name that matches no case leaves index at -1 and also gives null.
     */
    public static JsonFunction createFunction(String name) {
        if (TextUtils.isEmpty(name)) return null;

        JsonFunction function = null;

        // 先按哈希值分支，再用 equals 确认名称
        int index = -1;
        switch (name.hashCode()) {
            case -652088201:
                if (name.equals(StringDecoder.decode(new byte[]{},246))) {
                    index = 5;
                }
                break;
            case 3143097:
                if (name.equals(StringDecoder.decode(new byte[]{},246))) {
                    index = 0;
                }
                break;
            case 94642797:
                if (name.equals(StringDecoder.decode(new byte[]{},39))) {
                    index = 4;
                }
                break;
            case 96955127:
                if (name.equals(StringDecoder.decode(new byte[]{},151))) {
                    index = 1;
                }
                break;
            case 515198113:
                if (name.equals(Decoder.decode(new byte[]{},100))) {
                    index = 7;
                }
                break;
            case 1052832078:
                if (name.equals(Decoder.decode(new byte[]{},102))) {
                    index = 3;
                }
                break;
            case 1508134777:
                if (name.equals(StringDecoder.decode(new byte[]{},81))) {
                    index = 6;
                }
                break;
            case 2056988195:
                if (name.equals(StringDecoder.decode(new byte[]{},90))) {
                    index = 2;
                }
                break;
            default:
                break;
        }

        // Each call builds a new instance, so callers never share a function object.
        switch (index) {
            case 0:
                function = new ExtractFunction();
                break;
            case 1:
                function = new FirstNonEmptyFunction();
                break;
            case 2:
                function = new MergeFunction();
                break;
            case 3:
                function = new JsonFieldFunction();
                break;
            case 4:
                function = new ChunkArrayFunction();
                break;
            case 5:
                function = new ReplaceFunction();
                break;
            case 6:
                function = new FormatFunction();
                break;
            case 7:
                function = new ConvertFunction();
                break;
            default:
                break;
        }

        return function;
    }
}
