/*
 * Holds an immutable snapshot of ad display settings, built through the nested Builder and
 * serialized to a JSONObject. The Builder collects values through chained setters, and build hands
 * the Builder to the private constructor. The constructor then copies each value through a static
 * accessor, often into a field with a different name, so tracing a setter to its JSON key means
 * following the accessor bodies. Unset numeric values keep sentinel defaults, mostly -1, and
 * toJson uses these to leave some keys out. Only state can be changed after building, through
 * setState.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.protection.runtime.codec.internal.Decoder;

import android.util.SparseArray;

import com.obfuscation.text.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.model.item.SparseItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSettings {
    private final float scaleX;
    private final float scaleY;
    private final float rotateX;
    private final float rotateY;
    private final int alpha;
    private final int[] widthRange;
    private final int[] heightRange;
    private final int[] maxSize;
    private final int[] minSize;
    private int clickType = -1;
    private String tag;
    private int sortOrder = -1;
    private int loopCount;
    private SparseArray<SparseItem> sparseItems;
    private final int layoutType;
    private final long startTime;
    private final long endTime;
    private final int width;
    private final int height;
    private final float duration;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String videoUrl;
    private final float rotation;
    private final int frameRate;
    private final boolean enabled;

    /**
     * Each field takes the value the Builder stored, through the accessor on its right. For
     * example, setScale(2f) stores 2 in height, getAlphaValue returns it, and it lands in scaleY.
     * Likewise setStartTime(100) ends up in endTime, while setEndTime's value ends up in
     * startTime. Defaults that were never overwritten carry over unchanged: height starts at
     * -1024, and layoutType, frameRate, duration and rotation start at 0.
     */
    private AdSettings(Builder builder) {
        this.widthRange = Builder.getSizeList(builder);
        this.heightRange = Builder.getSizeRange(builder);
        this.minSize = Builder.getFrames(builder);
        this.maxSize = Builder.getRangeList(builder);
        this.scaleX = Builder.getAlpha(builder);
        this.scaleY = Builder.getAlphaValue(builder);
        this.rotateX = Builder.getHeightValue(builder);
        this.rotateY = Builder.getWidth(builder);
        this.startTime = Builder.getEndTime(builder);
        this.endTime = Builder.getStartTime(builder);
        this.alpha = Builder.getCount(builder);
        this.width = Builder.getHeight(builder);
        this.height = Builder.getRotation(builder);
        // Reads the public field filled by setScaleValue, not either setDuration overload.
        this.duration = builder.rotation;
        this.title = Builder.getUrlValue(builder);
        this.description = Builder.getTitle(builder);
        this.imageUrl = Builder.getTagLabel(builder);
        this.videoUrl = Builder.getImageSource(builder);
        this.frameRate = builder.sizeValue;
        // Reads the public scale field, which setRotation fills.
        this.rotation = builder.scale;
        this.layoutType = Builder.getIndex(builder);
        this.sparseItems = Builder.getSparseArray(builder);
        this.loopCount = Builder.getRepeatCount(builder);
        this.sortOrder = Builder.getOrder(builder);
        this.tag = Builder.getTagName(builder);
        this.clickType = Builder.getClickAction(builder);
        this.enabled = Builder.isEnabled(builder);
    }

    // The app package that a deep link of the ad opens, and the state of that open (AppInstallChecker).
    private String packageName;
    private int state;

    public String getPackageName() {
        return packageName;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Builds a new object on each call and never throws. An exception stops the chain where it
     * happened, and the keys added before it are returned. Because putOpt skips null values, unset
     * strings such as title, imageUrl or tag leave their keys out instead of writing null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Pairs are written only when exactly two values are present
            if (widthRange != null && widthRange.length == 2) {
                json.putOpt(StringDecoder.decode(new byte[]{}, 179), widthRange[0]).
                        putOpt(Decoder.decode(new byte[]{}, 143), widthRange[1]);
            }
            if (heightRange != null && heightRange.length == 2) {
                json.putOpt(StringDecoder.decode(new byte[]{}, 204), heightRange[0]).
                        putOpt(Decoder.decode(new byte[]{}, 128), heightRange[1]);
            }
            if (maxSize != null && maxSize.length == 2) {
                json.putOpt(Decoder.decode(new byte[]{}, 37), maxSize[0]).
                        putOpt(Decoder.decode(new byte[]{}, 249), maxSize[1]);
            }
            if (minSize != null && minSize.length == 2) {
                json.putOpt(Decoder.decode(new byte[]{}, 225), minSize[0]).
                        putOpt(Decoder.decode(new byte[]{}, 185), minSize[1]);
            }
            // The layout object is always written, holding layoutType and an item array that may
            // be empty when sparseItems is null.
            JSONObject layoutJson = new JSONObject();
            JSONArray itemArray = new JSONArray();
            if (sparseItems != null) {
                // SparseArray.valueAt walks entries in ascending key order, so the array follows
                // that order. The integer keys are not written. Null entries are skipped, so the
                // array can be shorter than size().
                for (int i = 0; i < sparseItems.size(); i++) {
                    SparseItem sparseItem = sparseItems.valueAt(i);
                    if (sparseItem != null) {
                        JSONObject sparseJson = new JSONObject();
                        sparseJson.putOpt(StringDecoder.decode(new byte[]{}, 40), sparseItem.mainValue).
                                putOpt(Decoder.decode(new byte[]{}, 210), sparseItem.subValue).
                                putOpt(Decoder.decode(new byte[]{}, 108), sparseItem.baseValue).
                                putOpt(StringDecoder.decode(new byte[]{}, 176), sparseItem.extraValue);
                        itemArray.put(sparseJson);
                    }
                }
            }
            layoutJson.putOpt(StringDecoder.decode(new byte[]{}, 177), layoutType).
                    putOpt(StringDecoder.decode(new byte[]{}, 31), itemArray);

            // scaleX through rotateY go in as strings via Float.toString, so an unset -1 appears
            // as "-1.0". The times, sizes, duration and rotation go in as numbers.
            json.putOpt(StringDecoder.decode(new byte[]{}, 134), Float.toString(scaleX)).
                    putOpt(Decoder.decode(new byte[]{}, 95), Float.toString(scaleY)).
                    putOpt(Decoder.decode(new byte[]{}, 148), Float.toString(rotateX)).
                    putOpt(StringDecoder.decode(new byte[]{}, 54), Float.toString(rotateY)).
                    putOpt(StringDecoder.decode(new byte[]{}, 121), startTime).
                    putOpt(StringDecoder.decode(new byte[]{}, 166), endTime).
                    putOpt(Decoder.decode(new byte[]{}, 229), alpha).
                    putOpt(StringDecoder.decode(new byte[]{}, 190), width).
                    putOpt(Decoder.decode(new byte[]{}, 3), height).
                    putOpt(StringDecoder.decode(new byte[]{}, 45), duration).
                    putOpt(Decoder.decode(new byte[]{}, 191), frameRate).
                    putOpt(StringDecoder.decode(new byte[]{}, 152), rotation).
                    putOpt(StringDecoder.decode(new byte[]{}, 40), layoutJson).
                    putOpt(Decoder.decode(new byte[]{}, 127), title).
                    putOpt(StringDecoder.decode(new byte[]{}, 222), description).
                    putOpt(Decoder.decode(new byte[]{}, 140), imageUrl).
                    putOpt(StringDecoder.decode(new byte[]{}, 27), videoUrl);

            // A count of -1, the Builder default, leaves the key out, while 0 is still written.
            if (loopCount != -1) {
                json.putOpt(StringDecoder.decode(new byte[]{}, 222), loopCount);
            }
            if (sortOrder != -1) {
                json.putOpt(StringDecoder.decode(new byte[]{}, 51), sortOrder);
            }
            // The tag is written only together with a set click type, so with clickType -1 even a
            // non-null tag is dropped.
            if (clickType != -1) {
                json.putOpt(Decoder.decode(new byte[]{}, 163), clickType).
                        putOpt(StringDecoder.decode(new byte[]{}, 141), tag);
            }
            // When enabled is false the key is absent, rather than written with another value.
            if (enabled) {
                json.put(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 136));
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Every setter returns the same Builder for chaining, and build can be called more than once.
     * The arrays and SparseArray passed in are stored by reference, and the constructor keeps
     * those same references.
     */
    public static class Builder {
        public float scale;
        public float rotation;
        private long startTime = -1;
        private long endTime = -1;
        private float alpha = -1;
        private float width = -1;
        private float height = -1;
        private float duration = -1;
        private int count = -1;
        private int sizeRangeList[];
        private int sizeList[];
        private int rangeList[];
        private int pointList[];
        private int frames = -1;
        /**
         * Filled by setFrames and carried into height. The -1024 value is kept when setFrames is
         * never called.
         */
        private int threshold = -1024;
        private int repeatCount = -1;
        private int order = -1;
        private String label;
        private int clickAction = -1;
        private String textValue;
        private String tagName;
        private String urlValue;
        private String imageSource;
        private int index;
        private SparseArray<SparseItem> sparseArray;
        public int sizeValue;
        private boolean enabled = false;

        /**
         * Stored in height, which the constructor reads through getAlphaValue into scaleY.
         */
        public Builder setScale(float scaleParam) {
            this.height = scaleParam;
            return this;
        }

        public Builder setClickAction(int clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public Builder setAlpha(float alphaParam) {
            this.alpha = alphaParam;
            return this;
        }

        public Builder setWidth(float widthParam) {
            this.width = widthParam;
            return this;
        }

        /**
         * Writes the public scale field, which becomes rotation on the built object.
         */
        public Builder setRotation(float rotationParam) {
            this.scale = rotationParam;
            return this;
        }

        public Builder setOrder(int orderList) {
            this.order = orderList;
            return this;
        }

        /**
         * Writes the public rotation field, which becomes duration on the built object.
         */
        public Builder setScaleValue(float scaleValue) {
            this.rotation = scaleValue;
            return this;
        }

        /**
         * Float overload, whose value reaches scaleX through getAlpha. A call with an int
         * argument, such as setDuration(3), picks the int overload below instead.
         */
        public Builder setDuration(float durationParam) {
            this.duration = durationParam;
            return this;
        }

        /**
         * Stored as threshold and becomes height, replacing the -1024 default.
         */
        public Builder setFrames(int framesParam) {
            this.threshold = framesParam;
            return this;
        }

        public Builder setSizeRange(int[] sizeRange) {
            this.sizeRangeList = sizeRange;
            return this;
        }

        public Builder setPointList(int[] pointListParam) {
            this.pointList = pointListParam;
            return this;
        }

        public Builder setIndex(int indexParam) {
            this.index = indexParam;
            return this;
        }

        public Builder setSizeValue(int sizeValueParam) {
            this.sizeValue = sizeValueParam;
            return this;
        }

        public Builder setRepeatCount(int repeatCountParam) {
            this.repeatCount = repeatCountParam;
            return this;
        }

        /**
         * The label becomes tag, which toJson writes only when a click type is set. setTagName
         * feeds imageUrl instead.
         */
        public Builder setLabel(String labelParam) {
            this.label = labelParam;
            return this;
        }

        public Builder setCount(int countParam) {
            this.count = countParam;
            return this;
        }

        /**
         * Int overload, stored as frames and carried into width, so setDuration(3) and
         * setDuration(3f) set different fields.
         */
        public Builder setDuration(int duration) {
            this.frames = duration;
            return this;
        }

        /**
         * Read by getEndTime, whose result the constructor assigns to startTime.
         */
        public Builder setEndTime(long timeList) {
            this.endTime = timeList;
            return this;
        }

        public Builder setSparseArray(SparseArray<SparseItem> sparseArray) {
            this.sparseArray = sparseArray;
            return this;
        }

        public Builder setImageSource(String imageSource) {
            this.imageSource = imageSource;
            return this;
        }

        public Builder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public Builder setFrameList(int[] frame_list) {
            this.sizeList = frame_list;
            return this;
        }

        /**
         * Read by getStartTime, whose result the constructor assigns to endTime.
         */
        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setTitle(String title) {
            this.textValue = title;
            return this;
        }

        public Builder setRangeList(int[] rangeList) {
            this.rangeList = rangeList;
            return this;
        }

        public Builder setUrlValue(String urlValue) {
            this.urlValue = urlValue;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AdSettings build() {
            return new AdSettings(this);
        }

        /**
         * Static accessors used only by the constructor, each returning one builder field as is.
         * Several return a field whose name differs from their own: getAlpha returns duration,
         * getWidth returns alpha, and getHeight returns frames.
         */
        public static int[] getSizeRange(Builder builder) {
            return builder.sizeRangeList;
        }

        public static int[] getSizeList(Builder builder) {
            return builder.sizeList;
        }

        public static int[] getRangeList(Builder builder) {
            return builder.rangeList;
        }

        public static int[] getFrames(Builder builder) {
            return builder.pointList;
        }

        public static int getHeight(Builder builder) {
            return builder.frames;
        }

        public static int getRotation(Builder builder) {
            return builder.threshold;
        }

        public static int getRepeatCount(Builder builder) {
            return builder.repeatCount;
        }

        public static int getOrder(Builder builder) {
            return builder.order;
        }

        public static String getTagName(Builder builder) {
            return builder.label;
        }

        public static int getClickAction(Builder builder) {
            return builder.clickAction;
        }

        public static float getAlpha(Builder builder) {
            return builder.duration;
        }

        public static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static long getEndTime(Builder builder) {
            return builder.endTime;
        }

        public static float getAlphaValue(Builder builder) {
            return builder.height;
        }

        public static int getCount(Builder builder) {
            return builder.count;
        }

        public static int getIndex(Builder builder) {
            return builder.index;
        }

        /**
         * Returns the raw SparseArray type, so the constructor's assignment to the typed field is
         * unchecked.
         */
        public static SparseArray getSparseArray(Builder builder) {
            return builder.sparseArray;
        }

        public static String getUrlValue(Builder builder) {
            return builder.urlValue;
        }

        public static String getTitle(Builder builder) {
            return builder.textValue;
        }

        public static String getTagLabel(Builder builder) {
            return builder.tagName;
        }

        public static String getImageSource(Builder builder) {
            return builder.imageSource;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static float getWidth(Builder builder) {
            return builder.alpha;
        }

        public static float getHeightValue(Builder builder) {
            return builder.width;
        }
    }
}
