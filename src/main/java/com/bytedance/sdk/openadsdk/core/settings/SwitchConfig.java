/*
 * Holds two integer switches, both on by default, and writes them to a JSON object. A switch
 * counts as on only when its value is exactly 1, so 0, 2 or -1 all read as off.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.protection.runtime.codec.internal.Decoder;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class SwitchConfig {
    public int showFlag = 1;
    public int valueFlag = 1;

    /**
     * A failure is logged, and the object is returned with whatever was added before it.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Decoder.decode(new byte[]{}, 38), showFlag);
            jsonObject.put(Decoder.decode(new byte[]{}, 0), valueFlag);
        } catch (Exception e) {
            LogUtils.log(e.toString());
        }
        return jsonObject;
    }

    public void setValueFlag(int valueFlag) {
        this.valueFlag = valueFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public boolean isValueFlagOn() {
        return valueFlag == 1;
    }

    public boolean isShowFlagOn() {
        return showFlag == 1;
    }
}
