/*
 * Holds a code, a name and a value read from one JSON object, along with the object itself, plus a
 * flag that is not parsed but set by callers through setFlag.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.guard.runtime.codec.primary.StringDecoder;

import com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoContext;
import com.stringguard.text.codec.TextDecoder;

import org.json.JSONObject;

public class ExtraInfo {
    private int code;
    private String title;
    private String value;
    private JSONObject json;
    private boolean flag;

    public ExtraInfo(JSONObject json) {
        // With null json the strings stay null, code stays 0 and both JSON getters return null.
        if (null != json) {
            this.json = json;
            code = json.optInt(StringDecoder.decode(new byte[]{}, 210));
            title = json.optString(TextDecoder.decode(new byte[]{}, 89));
            value = json.optString(StringDecoder.decode(new byte[]{}, 4));
        }

        UgenoContext ugenoContext = new UgenoContext();
        ugenoContext.setValue(getValue());
        ugenoContext.setName(getName());
    }

    public String getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return title;
    }

    public JSONObject getRawJson() {
        return json;
    }

    /**
     * Returns the same instance as getRawJson, so a change made through either one is seen by
     * both.
     */
    public JSONObject getJson() {
        return json;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
