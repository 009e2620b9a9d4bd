/*
 * Reads and writes an ad's extra block: a nested JSON object with an integer code, two display
 * strings with defaults, a link, a label and a list of ExtraInfo entries. The constructor fills
 * the fields from that nested object and keeps the field initialisers when it is absent. The
 * static helpers take an AdInfo2 and fetch its AdExtraInfo through getExtra. They answer null,
 * false or an empty list when the model or its extra is missing. isValid and isLinkValid check the
 * code and a non-empty link, getTitle builds display text, and toJson writes the fields back under
 * a nested key of a given object.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import guard.strings.decode.impl.core.Decoder;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.shield.text.codec.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdExtraInfo {

    /**
     * These defaults stay when no extra object is present, and code 0 fails both isValid and
     * isLinkValid.
     */
    private int code = 0;
    private String msg = StringDecoder.decode(new byte[]{}, 187);
    private String type = Decoder.decode(new byte[]{}, 101);
    private String link;
    private String label;
    /**
     * Starts empty rather than null, so getItems and toJson have a list even when the JSON holds
     * no array.
     */
    private ArrayList<ExtraInfo> items = new ArrayList<>();

    // An ad's extra info from its JSON: none without one.
    public static AdExtraInfo parse(JSONObject obj) {
        return obj == null ? null : new AdExtraInfo(obj);
    }

    /**
     * A null obj keeps every default. parse already rejects null, so this guard matters only for
     * direct construction.
     */
    public AdExtraInfo(JSONObject obj) {
        if (obj == null) {
            return;
        }

        JSONObject extraJson = obj.optJSONObject(StringDecoder.decode(new byte[]{}, 167));
        if (extraJson != null) {
            code = extraJson.optInt(StringDecoder.decode(new byte[]{}, 140), 0);
            // msg and type fall back to the given second argument when their key is absent. link
            // and label fall back to empty strings.
            msg = extraJson.optString(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 215));
            type = extraJson.optString(Decoder.decode(new byte[]{}, 215), Decoder.decode(new byte[]{}, 198));
            link = extraJson.optString(Decoder.decode(new byte[]{}, 66));
            label = extraJson.optString(Decoder.decode(new byte[]{}, 20));

            JSONArray jsonArrayItems = extraJson.optJSONArray(Decoder.decode(new byte[]{}, 158));
            if (jsonArrayItems != null) {
                // A fresh list replaces the initial one. Entries that are not JSON objects are
                // skipped, so a three-element array holding one number yields two items.
                items = new ArrayList<>();
                for (int i = 0; i < jsonArrayItems.length(); i++) {
                    JSONObject jsonObject = jsonArrayItems.optJSONObject(i);
                    if (jsonObject != null) {
                        items.add(new ExtraInfo(jsonObject));
                    }
                }
            }
        }
    }

    /**
     * Returns the instance's own list, so a caller's changes reach the stored items. Without an
     * extra, each call returns a new empty list.
     */
    public static ArrayList<ExtraInfo> getItems(AdInfo2 model) {
        AdExtraInfo info = getExtra(model);
        if (info != null) {
            return info.items;
        }

        return new ArrayList<ExtraInfo>();
    }

    public static String getMsg(AdInfo2 model) {
        AdExtraInfo info = getExtra(model);
        if (info == null) {
            return null;
        }

        return info.link;
    }

    public static String getType(AdInfo2 model) {
        AdExtraInfo info = getExtra(model);
        if (info == null) {
            return null;
        }

        return info.label;
    }

    /**
     * Needs code 1 or 3 and then delegates to isValid, which also needs a non-empty link and a
     * model not marked excluded. Code 2 can pass isValid but always fails here.
     */
    public static boolean isLinkValid(AdInfo2 model) {

        AdExtraInfo info = getExtra(model);
        if (info == null) {
            return false;
        }

        boolean isValid = false;
        if (info.code == 1 || info.code == 3) {
            isValid = isValid(model);
        }
        return isValid;
    }

    /**
     * Every static helper goes through this null guard, so a null model and a model with no extra
     * are handled alike.
     */
    private static AdExtraInfo getExtra(AdInfo2 model) {
        if (model == null) {
            return null;
        }

        return model.getAdExtraInfo();
    }

    // The extra's code, as the reporters send it.
    public int getValue() {
        return code;
    }

    /**
     * Each put has its own try, so one failure is logged and the later keys are still written. The
     * items step is the only one that rethrows, as an unchecked RuntimeException. A null link or
     * label, left when the constructor saw no extra object, makes put drop that key.
     */
    public void toJson(JSONObject obj) {

        JSONObject extraJson = new JSONObject();
        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, 252), code);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        try {
            extraJson.put(Decoder.decode(new byte[]{}, 116), msg);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        try {
            extraJson.put(Decoder.decode(new byte[]{}, 201), type);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }

        try {
            extraJson.put(Decoder.decode(new byte[]{}, 207), link);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }

        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, 219), label);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }

        try {

            JSONArray items = new JSONArray();
            // A null or empty list still writes an empty array under the items key.
            if (this.items != null && this.items.size() != 0) {
                for (ExtraInfo item : this.items) {
                    items.put(item.getJson());
                }
            }
            extraJson.put(Decoder.decode(new byte[]{}, 139), items);
        } catch (JSONException exception) {
            throw new RuntimeException(exception);
        }

        try {
            // Attaches the built object to the caller's obj and replaces any value already under
            // that key.
            obj.put(StringDecoder.decode(new byte[]{}, 61), extraJson);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
    }

    /**
     * Starts a builder from str and passes it to TextHelper, so the result depends wholly on that
     * helper.
     */
    public static String encode(String str) {
        StringBuilder sb = TextHelper.newBuilderFrom(str);
        return TextHelper.appendBytesToString(new byte[]{}, 162, sb);
    }

    /**
     * Example: code 2 with a non-empty link on a model that is not excluded returns true. The same
     * case with an empty link, or with isExcluded true, returns false.
     */
    public static boolean isValid(AdInfo2 model) {
        AdExtraInfo info = getExtra(model);
        if (info == null) {
            return false;
        }

        if (!model.isExcluded()) {
            if (info.code == 1 || info.code == 2 || info.code == 3) {
                if (!TextUtils.isEmpty(info.link)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String decode(String str) {
        StringBuilder sb = TextHelper.newBuilderFrom(str);
        return TextHelper.appendBytesOnly(new byte[]{}, 161, sb);
    }

    /**
     * With an extra, the text starts with msg, or a constant when msg is empty. If both labels are
     * empty it then adds type or a constant; otherwise it adds btnText and then dpLabel. Without
     * an extra, both labels empty give a constant text, and otherwise TextHelper joins both labels
     * onto a constant prefix.
     */
    public static String getTitle(AdInfo2 model, String dpLabel, String btnText) {

        AdExtraInfo info = getExtra(model);
        if (info != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(TextUtils.isEmpty(info.msg) ? StringDecoder.decode(new byte[]{}, 68) : info.msg);
            if (TextUtils.isEmpty(dpLabel) && TextUtils.isEmpty(btnText)) {
                builder.append(TextUtils.isEmpty(info.type) ? Decoder.decode(new byte[]{}, 34) : info.type);
            } else {
                builder.append(btnText);
                builder.append(dpLabel);
            }
            return builder.toString();
        } else {
            if (TextUtils.isEmpty(dpLabel) && TextUtils.isEmpty(btnText)) {
                return Decoder.decode(new byte[]{}, 219);
            } else {
                return TextHelper.appendBothToString(new StringBuilder(StringDecoder.decode(new byte[]{}, 82)), btnText, dpLabel);
            }
        }
    }
}
