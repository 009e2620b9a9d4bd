/*
 * Turns style strings into Android values: hex or four-component colors become ARGB ints, and
 * gradient strings become an orientation plus color stops. parseGradient strips the outer
 * delimiters, reads the leading direction through parseGradientOrientation, then walks one stop
 * per '%' sign and hands each color to parseColor. Bad input is absorbed rather than thrown:
 * gradients come back null, orientation falls back to LEFT_RIGHT and unrecognized colors become
 * black.
 */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.encoded.runtime.StringDecoder;

import encoded.text.runtime.decoder.support.ByteStringDecoder;

public class ValueParser {

    /**
     * colors and offsets are parallel arrays with one entry per stop, and each offset is a
     * fraction from 0 to 1.
     */
    public static class GradientInfo {
        public GradientDrawable.Orientation orientation;
        public int[] colors;
        public float[] offsets;
    }

    /**
     * Only checks the prefix, so parseGradient may still return null for a value accepted here.
     */
    public static boolean isGradientValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.startsWith(StringDecoder.decode(new byte[]{}, 114))) {
            return true;
        }
        return false;
    }

    public static GradientDrawable.Orientation parseGradientOrientation(String angleString) {
        try {
            int angle;
            if (angleString.contains(StringDecoder.decode(new byte[]{}, 40))) {
                // When the marker is present, the last three characters are cut off wherever the
                // marker sits, so a unit suffix is expected to end the string.
                String angleStr = angleString.substring(0, angleString.length() - 3).trim();
                angle = Integer.parseInt(angleStr);
            } else {
                angle = Integer.parseInt(angleString);
            }

            // Only these exact angles are mapped: "90" gives LEFT_RIGHT and "30" gives BOTTOM_TOP.
            // A null or non-numeric input throws and ends in the LEFT_RIGHT fallback.
            if (angle == 90) {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            } else if (angle == 180) {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (angle == 270) {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            } else if (angle == 135) {
                return GradientDrawable.Orientation.TL_BR;
            } else if (angle == 45) {
                return GradientDrawable.Orientation.BL_TR;
            } else {
                return GradientDrawable.Orientation.BOTTOM_TOP;
            }
        } catch (Exception e) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public static GradientInfo parseGradient(String gradientString) {
        try {
            if (TextUtils.isEmpty(gradientString)) {
                return null;
            }

            // Keeps the text between the first opening and last closing delimiter. A missing
            // closing delimiter makes substring throw, and the catch turns that into null.
            int startIndex = gradientString.indexOf(StringDecoder.decode(new byte[]{}, 106)) + 1;
            int endIndex = gradientString.lastIndexOf(StringDecoder.decode(new byte[]{}, 170));
            gradientString = gradientString.substring(startIndex, endIndex);

            if (TextUtils.isEmpty(gradientString)) {
                return null;
            }

            // Counts one stop per '%' sign, so every stop must carry a percentage offset.
            int colorCount = countChar(gradientString, '%');

            startIndex = 0;
            // The direction is the text before the first separator; without a separator,
            // substring(0, -1) throws and the result is null.
            endIndex = gradientString.indexOf(ByteStringDecoder.decode(new byte[]{}, 83));
            String direction = gradientString.substring(startIndex, endIndex);

            GradientInfo gradientInfo = new GradientInfo();
            gradientInfo.orientation = parseGradientOrientation(direction);

            gradientString = gradientString.substring(endIndex + 1);
            startIndex = 0;

            int[] colors = new int[colorCount];
            float[] offsets = new float[colorCount];

            for (int i = 0; i < colorCount; i++) {
                int separatorIndex = gradientString.indexOf(StringDecoder.decode(new byte[]{}, 81));
                String colorString = gradientString.substring(startIndex, separatorIndex + 1).trim();

                // Adding one to the found index keeps the matched end character inside the color
                // text given to parseColor.
                endIndex = (colorString.contains(ByteStringDecoder.decode(new byte[]{}, 244))
                        ? colorString.indexOf(ByteStringDecoder.decode(new byte[]{}, 50))
                        : colorString.indexOf(StringDecoder.decode(new byte[]{}, 45))) + 1;
                colors[i] = parseColor(colorString.substring(0, endIndex).trim());

                startIndex = endIndex;
                endIndex = colorString.indexOf(ByteStringDecoder.decode(new byte[]{}, 75));
                // The offset is a percentage turned into a fraction, so "50" gives 0.5. Unparsable
                // text gives 0.
                offsets[i] = NumberParser.parseFloat(colorString.substring(startIndex, endIndex).trim(), 0.0F) / 100.0F;

                // skip the separator and the character after it
                separatorIndex += 2;
                // Stops early when no text is left; any slots not yet filled stay 0 in both
                // arrays.
                if (gradientString.length() <= separatorIndex) {
                    break;
                }
                gradientString = gradientString.substring(separatorIndex);
                startIndex = 0;
            }

            // Fewer than two stops is rejected after parsing, so a single-color gradient never
            // reaches the caller.
            if (colorCount < 2) {
                return null;
            }
            gradientInfo.colors = colors;
            gradientInfo.offsets = offsets;
            return gradientInfo;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static int parseColor(String colorValue) {
        return parseColorOrDefault(colorValue, Color.BLACK);
    }

    /**
     * Only empty input returns defaultColor; every other unmatched form returns black.
     */
    public static int parseColorOrDefault(String colorValue, int defaultColor) {
        if (TextUtils.isEmpty(colorValue)) {
            return defaultColor;
        }

        if (colorValue.equals(StringDecoder.decode(new byte[]{}, 77))) {
            return Color.TRANSPARENT;
        } else if (colorValue.charAt(0) == '#' && colorValue.length() == 4) {
            StringBuilder colorBuilder = new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 50));
            char[] hexChars = colorValue.toCharArray();
            for (int i = 1; i < hexChars.length; i++) {
                colorBuilder.append(hexChars[i]);
                colorBuilder.append(hexChars[i]);
            }
            return Color.parseColor(colorBuilder.toString());
        } else if (colorValue.charAt(0) == '#' && colorValue.length() == 7) {
            return Color.parseColor(colorValue);
        } else if (colorValue.charAt(0) == '#' && colorValue.length() == 9) {
            return Color.parseColor(colorValue);
        } else if (colorValue.startsWith(ByteStringDecoder.decode(new byte[]{}, 187))) {
            // Takes the text between two delimiters and splits it into red, green, blue and alpha.
            // Red, green and blue are truncated to ints, and alpha is scaled from 0–1 and rounded.
            // For example, 255, 0, 0, 0.5 gives alpha (int)(127.5 + 0.5) = 128, which is
            // 0x80FF0000.
            colorValue = colorValue.substring(colorValue.indexOf(ByteStringDecoder.decode(new byte[]{}, 97)) + 1, colorValue.indexOf(ByteStringDecoder.decode(new byte[]{}, 236)));
            String[] argbValues = colorValue.split(StringDecoder.decode(new byte[]{}, 187));
            if (argbValues != null && argbValues.length == 4) {
                float r = Float.parseFloat(argbValues[0]);
                float g = Float.parseFloat(argbValues[1]);
                float b = Float.parseFloat(argbValues[2]);
                float a = Float.parseFloat(argbValues[3]);
                int alpha = ((int) (a * 255.0f + 0.5f)) << 24;
                int red = ((int) r) << 16;
                int green = ((int) g) << 8;
                int blue = ((int) b);
                return alpha | red | green | blue;
            } else {
                return defaultColor;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Null or empty text counts as zero occurrences.
     */
    public static int countChar(String text, char targetChar) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == targetChar) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces the alpha byte and keeps the RGB bits, so withAlpha(0xFF123456, 128) gives
     * 0x80123456. An out-of-range alpha is logged and treated as fully opaque.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, 174),
                    ByteStringDecoder.decode(new byte[]{}, 246));
            alpha = 255;
        }

        return (alpha << 24) | (color & 0xffffff);
    }
}
