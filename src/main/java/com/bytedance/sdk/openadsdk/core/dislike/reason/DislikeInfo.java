/*
 * Builds one section of feedback choices from a JSON object. The constructor reads a numeric type
 * and a forced flag, turns each entry of an option array into a DislikeOption and keeps only the
 * valid ones. It then appends the caller's pilot option unless a parsed option already has the
 * same name. writeTo serialises type, the option list and the forced flag back into a JSONObject.
 * Title and subtitle come only from the setters and never travel through JSON, and neither do code
 * and label.
 */
package com.bytedance.sdk.openadsdk.core.dislike.reason;

import android.text.TextUtils;

import com.cipher.strings.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.feedback.model.filter.FilterNode;

import stringguard.runtime.codec.text.impl.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislikeInfo {

    private String title;
    private String subtitle;
    private final boolean forced;
    private final int type;
    /**
     * Filled only by the constructor and returned directly by getItems, so changes a caller makes
     * to that list change this object's options.
     */
    private final List<FilterNode> items = new ArrayList<>();
    private final String code;
    private final String label;

    public DislikeInfo(JSONObject jsonObject, DislikeOption pilotOption) {
        super();
        type = jsonObject.optInt(TextDecoder.decode(new byte[] {}, 63), 0);
        forced = jsonObject.optBoolean(TextDecoder.decode(new byte[] {}, 116), false);
        // With no pilot option the comparison below has nothing useful to match, but that is
        // harmless because the pilot is only appended when it is non-null.
        String pilotId = pilotOption != null? pilotOption.getName() : "";
        boolean idMatch = false;
        JSONArray jsonArray = jsonObject.optJSONArray(TextDecoder.decode(new byte[] {}, 149));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                DislikeOption option = DislikeOption.fromJson(jsonArray.optJSONObject(i));
                // Null entries and options lacking a name or id are skipped, so they neither
                // appear in items nor count as a match for the pilot.
                if (option != null && option.isValid()) {
                    this.items.add(option);
                    // Matching is by name only and stops checking after the first hit; e.g. pilot
                    // "A" with valid parsed options "B" and "A" sets idMatch on the second and the
                    // pilot is not added.
                    if (!idMatch) {
                        idMatch = TextUtils.equals(option.getName(), pilotId);
                    }
                }
            }
        }
        // The pilot is placed after all parsed options, so it is always the last item when it is
        // added.
        if (pilotOption != null && !idMatch) {
            this.items.add(pilotOption);
        }
        code = jsonObject.optString(StringDecoder.decode(new byte[] {}, 196));
        label = jsonObject.optString(TextDecoder.decode(new byte[] {}, 216));
    }

    /**
     * The type defaults to 0 when the key is missing, so a section without a type reports not
     * selectable.
     */
    public boolean isSelectable() {
        return type == 1;
    }

    public boolean isForced() {
        return forced;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Put failures propagate as JSONException to the caller; title, subtitle, code and label are
     * not written.
     */
    public void writeTo(JSONObject jsonObject) throws JSONException {
        jsonObject.put(StringDecoder.decode(new byte[] {}, 121), type);
        jsonObject.put(TextDecoder.decode(new byte[] {}, 144), toJsonArray());
        jsonObject.put(TextDecoder.decode(new byte[] {}, 67), isForced());
    }

    public JSONArray toJsonArray() {
        // Items that are not DislikeOption instances are skipped, and so is any option whose
        // toJson returns null because it is invalid or failed to serialise.
        JSONArray items = new JSONArray();
        if (this.items != null) {
            for (FilterNode option : this.items) {
                if (option instanceof DislikeOption) {
                    JSONObject jsonObject = ((DislikeOption) option).toJson();
                    if (jsonObject != null) {
                        items.put(jsonObject);
                    }
                }
            }
        }
        return items;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<FilterNode> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
