/*
 * Mutable holder that pairs a name with an argument array; setArgs stores the array reference and
 * getArgs returns that same reference.
 */
package com.bytedance.adsdk.s.params;

import ad.text.strings.codec.impl.StringDecoder;

import com.strings.codec.runtime.TextDecoder;

import java.util.Arrays;

public class ArgsHolder {
    private String name;
    private Object[] args;

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        // Puts the name between a decoded piece and a quote, then the args through
        // Arrays.toString, which prints "null" for a null array, and closes with a brace.
        return TextDecoder.decode(new byte[]{}, 63) +
                name +
                '\'' +
                StringDecoder.decode(new byte[]{}, 48) +
                Arrays.toString(this.args) +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}
