/*
 * Builds a slot id and a list of item strings from a map, where the items arrive as a JSON array
 * held in a string. Any failure during construction is logged and leaves whatever fields were
 * already set.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import shield.core.strings.codec.impl.OpenOptions;

import android.text.TextUtils;

import com.guard.strings.decoder.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SlotItems {
    private String slotId = "";
    private List<String> items = new ArrayList<>();

    public SlotItems(Map<String, Object> map) {
        try {
            // A missing entry yields null; a non-string value throws ClassCastException, which the
            // catch logs.
            slotId = (String) map.get(OpenOptions.decode(new byte[]{72, 50, 111, 99, 102, 105, 108, 106, 70, 77, 121, 89, 113, 43, 107, 82, 75, 119, 65, 80, 10}, 63));
            String itemsString = (String) map.get(StringDecoder.decode(new byte[]{}, 164));
            // A missing or empty items string leaves the empty list from the field initializer.
            if (TextUtils.isEmpty(itemsString)) {
                return;
            }

            JSONArray jsonArray = new JSONArray(itemsString);
            items = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                items.add(jsonArray.optString(i));
            }

        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public List<String> getItems() {
        return items;
    }

    public String getSlotId() {
        return slotId;
    }
}
