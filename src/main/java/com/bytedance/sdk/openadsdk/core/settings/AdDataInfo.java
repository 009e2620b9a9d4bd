/*
 * Holds one ad data record read from a JSON object, with an optional nested location and an
 * optional image size. Each static parse builds an instance from a JSONObject and returns null for
 * null input, and the outer parse hands its nested objects to LocationInfo.parse and
 * ImageSize.parse. Each toJson writes the fields into a new JSONObject. The outer toJson adds a
 * nested object only when it is present.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import guard.strings.decode.impl.core.Decoder;

import com.shield.text.codec.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDataInfo {

    private boolean isVisible;
    private boolean isEnabled;
    private int type;
    private String title;
    private String description;
    private String url;
    private String name;
    private JSONArray items;
    private LocationInfo locationInfo;
    private ImageSize imageSize;

    /**
     * Missing keys take the org.json opt defaults: an empty string for the text fields, false for
     * both flags, 0 for type and null for items. A nested value that is not a JSON object leaves
     * locationInfo or imageSize null.
     */
    public static AdDataInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        AdDataInfo info = new AdDataInfo();
        info.url = jsonObject.optString(Decoder.decode(new byte[]{}, 30));
        info.isVisible = jsonObject.optBoolean(Decoder.decode(new byte[]{}, 144), false);
        info.isEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 162), false);
        info.title = jsonObject.optString(Decoder.decode(new byte[]{}, 22));
        info.description = jsonObject.optString(Decoder.decode(new byte[]{}, 142));
        info.name = jsonObject.optString(Decoder.decode(new byte[]{}, 44));
        info.items = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 78));
        info.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 246));
        info.locationInfo = LocationInfo.parse(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 156)));
        info.imageSize = ImageSize.parse(jsonObject.optJSONObject(Decoder.decode(new byte[]{}, 143)));
        return info;
    }

    public ImageSize getSize() {
        return imageSize;
    }

    public String getDescription() {
        return title;
    }

    public int getValue() {
        return type;
    }

    public JSONArray getItems() {
        return items;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    /**
     * True only when type is 2 and the enabled flag is set. For example, type 2 with isEnabled
     * false gives false, and a missing type key reads as 0, which never qualifies.
     */
    public boolean isActive() {
        return type == 2 && isEnabled;
    }

    public String getTitle() {
        return description;
    }

    /**
     * A null items value makes put drop that key rather than write a null entry. A JSONException
     * is logged, and the object is returned with whatever keys were already put.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, 126), url);
            obj.put(StringDecoder.decode(new byte[]{}, 86), isVisible);
            obj.put(Decoder.decode(new byte[]{}, 127), isEnabled);
            obj.put(Decoder.decode(new byte[]{}, 66), title);
            obj.put(StringDecoder.decode(new byte[]{}, 236), description);
            obj.put(StringDecoder.decode(new byte[]{}, 224), name);
            obj.put(StringDecoder.decode(new byte[]{}, 208), items);
            obj.put(Decoder.decode(new byte[]{}, 162), type);
            // Nested objects are written only when parse found them, so an input without them also
            // gives output without them.
            if (locationInfo != null) {

                obj.put(Decoder.decode(new byte[]{}, 196), locationInfo.toJson());
            }
            if (imageSize != null) {
                obj.put(Decoder.decode(new byte[]{}, 54), imageSize.toJson());
            }
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        return obj;
    }

    /**
     * A place with public mutable fields. parse fills them, and the getters return them unchanged.
     */
    public static class LocationInfo {
        public String city;
        public String address;
        public double longitude;
        public double latitude;

        public static LocationInfo parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            LocationInfo info = new LocationInfo();
            info.city = jsonObject.optString(StringDecoder.decode(new byte[]{}, 198));
            info.address = jsonObject.optString(Decoder.decode(new byte[]{}, 2));
            // optDouble gives NaN when the key is missing or not numeric, so either coordinate may
            // be NaN.
            info.longitude = jsonObject.optDouble(Decoder.decode(new byte[]{}, 62));
            info.latitude = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 178));
            return info;
        }

        /**
         * A JSONException here is swallowed without logging. put rejects NaN, so a NaN longitude
         * from parse stops the later puts, and the object is returned with only city and address.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(new byte[]{}, 177), city);
                obj.put(Decoder.decode(new byte[]{}, 121), address);
                obj.put(StringDecoder.decode(new byte[]{}, 67), longitude);
                obj.put(StringDecoder.decode(new byte[]{}, 49), latitude);
            } catch (JSONException e) {
                // 忽略异常
            }
            return obj;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }
    }


    /**
     * Two integer dimensions. A missing or non-numeric key reads as 0 through optInt.
     */
    public static class ImageSize {
        public int width;
        public int height;

        public static ImageSize parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            ImageSize info = new ImageSize();
            info.width = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 50));
            info.height = jsonObject.optInt(Decoder.decode(new byte[]{}, 147));
            return info;
        }

        /**
         * Writes both dimensions into a new object and ignores exceptions, as LocationInfo does.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(Decoder.decode(new byte[]{}, 164), width);
                obj.put(StringDecoder.decode(new byte[]{}, 251), height);

            } catch (JSONException e) {
                // 忽略异常
            }
            return obj;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
