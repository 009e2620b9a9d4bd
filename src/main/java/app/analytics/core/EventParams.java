/*
 * Holds a numeric code and a name for an event result and writes both into a string map, for
 * reporting or for a debug string.
 */
package app.analytics.core;

import com.protect.runtime.strings.StringDecoder;

import app.protect.strings.codec.impl.Decoder;

import java.util.HashMap;

public class EventParams {
    /**
     * The defaults are code 0 and an empty name, so an instance that was never set still fills two
     * entries.
     */
    private int code = 0;
    private String name = "";

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds two entries under keys produced by the two decoders: the code as decimal text (code 7
     * becomes "7") and the name as is. Any entries already under those keys are replaced.
     */
    public void fillMap(HashMap<String, String> map) {
        String codeText = String.valueOf(getCode());
        map.put(Decoder.decode(new byte[]{}, 61), codeText);
        String nameText = getName();
        map.put(StringDecoder.decode(new byte[]{}, 115), nameText);

    }

    /**
     * Builds a fresh map, so the result is HashMap's {key=value, ...} form with no fixed entry
     * order.
     */
    public String toDebugString() {
        HashMap<String, String> map = new HashMap<>();
        fillMap(map);
        return map.toString();
    }
}
