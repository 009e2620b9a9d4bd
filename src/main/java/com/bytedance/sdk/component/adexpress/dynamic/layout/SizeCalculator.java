/*
 * Estimates the width and height, in dp, of dynamic-layout template elements before they are
 * rendered. computeSize checks the element type string against a chain of branches in a fixed
 * order, and the first match returns. Most branches build a representative text and pass it to
 * sizeOfText or measureSize, which read a font size from the element's JSON, lay out a throwaway
 * TextView and convert its pixel size to dp through measureDp. Other branches return fixed sizes,
 * return zero sizes that hide the element, or compute sizes arithmetically from JSON font,
 * spacing, line-height and parent-width fields. Many rules depend on the global
 * AdContext.isEnabled() flag, and one depends on the static text field, which this class only
 * reads.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import ad.support.decode.strings.core.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;
import com.bytedance.sdk.component.adexpress.util.FeatureCheck;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.AdUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SizeCalculator {
  /**
   * Shared by every call. When it is non-empty and AdContext is disabled, the type-119 branch of
   * computeSize measures this text instead of the element's own text.
   */
  private static String text;

  /**
   * Consulted together with the prefix test at the start of computeSize. Because the set is
   * wrapped as unmodifiable, its membership cannot change at runtime.
   */
  private static final Set<String> skipTypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
      new String[] {

      })));

  /**
   * Reads one JSON field as a string and parses it as a double. Any failure returns 0: malformed
   * JSON, a missing key (optString then gives an empty string, which parseDouble rejects) or
   * non-numeric text. Callers use the result as a font size or directly as a size.
   */
  public static double parseNumber(String json) {
    double cellSize = 0;
    try {
      JSONObject jsonObject = new JSONObject(json);
      cellSize = Double.parseDouble(jsonObject.optString(Decoder.decode(new byte[] {}, 19)));
    } catch (Throwable throwable) {
      // ignored
    }
    return cellSize;
  }

  /**
   * Returns a dp size for one template element. The groupSize, containerWidth, containerWidthDp
   * and render-context values matter only in the branches that hide an element or pick a narrow
   * text variant.
   */
  public static SizeCalculator2.MeasuredSize computeSize(
      String layoutText,
      String layoutType,
      String layoutJson,
      boolean isInRowGroup,
      boolean isDynamic,
      int wrapMaxLines,
      TemplateNode node,
      double containerWidth,
      int groupSize,
      double containerWidthDp,
      String errorMessage,
      RenderContext renderContext) {
    // The raw type feeds the FeatureCheck test and two flag comparisons further down. The offset
    // is subtracted from the rounded container width in the narrow-width check.
    String flag = renderContext.getRawType();
    int containerOffset = renderContext.getOffset();

    // With AdContext enabled, four element types collapse to 0x0 whenever groupSize is anything
    // but 4. This check runs before every other rule.
    if (AdContext.isEnabled()) {
      if (groupSize != 4) {
        if (TextUtils.equals(layoutType,
            Decoder.decode(new byte[] {}, 40))
            || TextUtils.equals(layoutType,
                Decoder.decode(new byte[] {}, 181))
            || TextUtils.equals(layoutType,
                StringDecoder.decode(new byte[] {}, 127))
            || TextUtils.equals(layoutType,
                StringDecoder.decode(new byte[] {}, 192))) {
          return new SizeCalculator2.MeasuredSize(0, 0);
        }
      }
    }

    SizeCalculator2.MeasuredSize result = new SizeCalculator2.MeasuredSize();

    // Elements in this path never reach the text measurement below. They get either a square size
    // read from JSON or a fixed 10x10.
    if (layoutText.startsWith(Decoder.decode(new byte[] {}, 197))
        || skipTypes.contains(layoutType)) {
      // If the JSON cannot be parsed, the exception is swallowed and the 10x10 fallback below
      // applies.
      try {
        if (StringDecoder.decode(new byte[] {}, 199).equals(layoutType)
            || (AdContext.isEnabled() && Decoder.decode(new byte[] {}, 3)
                .equals(layoutType))) {
          result.height = result.width = (float) new JSONObject(layoutJson)
              .optDouble(Decoder.decode(new byte[] {}, 17));
          return result;
        }
      } catch (Exception ignored) {
        // ignored
      }
      // 容错
      result.width = 10;
      result.height = 10;
      return result;
    }
    // With AdContext disabled, if the text contains a marker or the shared static text is set,
    // sizing is handed to fallbackSize. Otherwise the width starts at 20 (or 10 for one specific
    // text) and the height at 10.
    if (StringDecoder.decode(new byte[] {}, 119).equals(layoutType)) {
      if (!AdContext.isEnabled() &&
          ((!TextUtils.isEmpty(layoutText) && layoutText.contains(StringDecoder.decode(new byte[] {}, 25)))
              || (hasText()))) {
        if (hasText())
          return fallbackSize(result, layoutText, layoutJson, text);
        return fallbackSize(result, layoutText, layoutJson, "");
      }
      result.width = 20f;
      if (StringDecoder.decode(new byte[] {}, 201).equals(layoutText))
        result.width = 10f;

      result.height = 10f;
      // With AdContext enabled there are two outcomes. If the type+text concatenation contains a
      // marker, a resource string is measured instead. Otherwise the number parsed from the JSON
      // replaces the height, and the width stays at 20 or 10.
      if (AdContext.isEnabled()) {
        String value = TextHelper.concatTwoStrings(layoutType, layoutText);
        float maxWidth = (float) parseNumber(layoutJson);
        if (value.contains(StringDecoder.decode(new byte[] {}, 17))) {
          SizeCalculator2.MeasuredSize sizeText = sizeOfText(
              AdUtils.getString(AdContext.getContext(), StringDecoder.decode(new byte[] {}, 54)),
              layoutJson);
          return sizeText;
        } else {
          result.height = maxWidth;
        }
      }
      return result;
    }
    // These two types do not return here. The prefixed text carries on through the remaining
    // checks and is measured by whichever later branch matches.
    if (StringDecoder.decode(new byte[] {}, 101).equals(layoutType)) {
      layoutText = AdUtils.getString(AdContext.getContext(),
          StringDecoder.decode(new byte[] {}, 115)) + layoutText;
    }
    if (StringDecoder.decode(new byte[] {}, 68).equals(layoutType)) {
      layoutText = AdUtils.getString(AdContext.getContext(),
          StringDecoder.decode(new byte[] {}, 121)) + layoutText;
    }
    // Parses the element text as an int count, and non-numeric text leaves it at 0. For example,
    // "abc" is measured as a formatted 0. With AdContext enabled, a negative count hides the
    // element.
    if (Decoder.decode(new byte[] {}, 147).equals(layoutType)) {
      int t = 0;
      try {
        int heartNumSize = Integer.parseInt(layoutText);
        t = heartNumSize;
      } catch (NumberFormatException e) {
        // ignored
      }
      if (AdContext.isEnabled() && t < 0) {
        result.width = 0;
        result.height = 0;
        return result;
      }
      // The count is inserted into a localized resource pattern. The result is then wrapped in a
      // prefix and a suffix, so the measured width includes them.
      String formatNums = String.format(AdUtils.getString(AdContext.getContext(),
          Decoder.decode(new byte[] {}, 49)), t);
      return sizeOfText(new StringBuilder(Decoder.decode(new byte[] {}, 82)).append(formatNums)
          .append(StringDecoder.decode(new byte[] {}, 190))
          .toString(), layoutJson);
    } else if (Decoder.decode(new byte[] {}, 57).equals(layoutType)) {
      int t = 0;
      try {
        int startNumSize = Integer.parseInt(layoutText);
        t = startNumSize;
      } catch (NumberFormatException e) {
        // ignored
      }
      if (AdContext.isEnabled() && t < 0) {
        result.width = 0;
        result.height = 0;
        return result;
      }
      // The DecimalFormat output itself becomes the format string for String.format. If it
      // contains no format specifiers, the extra argument t is ignored and the formatted digits
      // are used as they are.
      String formatNums = String.format(new DecimalFormat(Decoder.decode(new byte[] {}, 150))
          .format(t), t);
      return sizeOfText(
          new StringBuilder(Decoder.decode(new byte[] {}, 171))
              .append(formatNums)
              .append(Decoder.decode(new byte[] {}, 97))
              .toString(),
          layoutJson);
    } else if (Decoder.decode(new byte[] {}, 88).equals(layoutType)) {
      // With AdContext enabled the element is a square whose side is the JSON number. Otherwise it
      // is sized like a localized resource string.
      if (AdContext.isEnabled()) {
        SizeCalculator2.MeasuredSize measuredSize = new SizeCalculator2.MeasuredSize();
        measuredSize.height = measuredSize.width = (float) parseNumber(layoutJson);
        return measuredSize;
      } else {
        return sizeOfText(AdUtils.getString(AdContext.getContext(),
            StringDecoder.decode(new byte[] {}, 66)),
            layoutJson);
      }
    } else if (Decoder.decode(new byte[] {}, 76).equals(layoutType)
        || TextUtils.equals(Decoder.decode(new byte[] {}, 246), layoutType)) {
      // When the render context is active and the raw type is supported, the container width is
      // rounded and the offset subtracted to choose the narrow or wide text. For example, a width
      // of 12.4 rounds to 12, and with an offset of 3 that gives 9, which is below 10, so the
      // narrow variant is measured.
      if (renderContext.isActive() && FeatureCheck.isSupportedType(flag)) {
        if ((int) (containerWidth + 0.5) - containerOffset < 10) {
          if (AdContext.isEnabled()) {
            return sizeOfText(StringDecoder.decode(new byte[] {}, 220), layoutJson);
          }
          return sizeOfText(String.format(AdUtils.getString(AdContext.getContext(),
              StringDecoder.decode(new byte[] {}, 62)), Decoder.decode(new byte[] {}, 121)), layoutJson);
        }
        if (AdContext.isEnabled()) {
          return sizeOfText(StringDecoder.decode(new byte[] {}, 243), layoutJson);
        }
        return sizeOfText(String.format(AdUtils.getString(AdContext.getContext(),
            Decoder.decode(new byte[] {}, 138)), StringDecoder.decode(new byte[] {}, 131)), layoutJson);
      }
      // Without an active supported context, the raw container width is compared with 10, with no
      // rounding or offset.
      if (containerWidth < 10.0) {
        return sizeOfText(StringDecoder.decode(new byte[] {}, 85), layoutJson);
      }
      return sizeOfText(Decoder.decode(new byte[] {}, 184), layoutJson);
    } else if (TextUtils.equals(Decoder.decode(new byte[] {}, 54), layoutType)) {
      return sizeOfText(StringDecoder.decode(new byte[] {}, 232) +
          AdUtils.getString(AdContext.getContext(),
              Decoder.decode(new byte[] {}, 243)),
          layoutJson);
    } else if (TextUtils.equals(Decoder.decode(new byte[] {}, 165), layoutType)) {
      String langValue = String.format(AdUtils.getString(AdContext.getContext(),
          StringDecoder.decode(new byte[] {}, 220)),
          Decoder.decode(new byte[] {}, 204));
      return sizeOfText(Decoder.decode(new byte[] {}, 27) + langValue, layoutJson);
    } else if (Decoder.decode(new byte[] {}, 222).equals(layoutType)) {
      SizeCalculator2.MeasuredSize sizeText = sizeOfText(
          new StringBuilder(StringDecoder.decode(new byte[] {}, 183)).append(AdUtils.getString(AdContext.getContext(),
              StringDecoder.decode(new byte[] {}, 42)))
              .toString(),
          layoutJson);
      // With AdContext enabled, the measured text height is scaled by a JSON factor divided by
      // 1.2, and the element is then made square. For example, height 24 with factor 0.6 becomes
      // 24*0.6/1.2 = 12 by 12. If the JSON fails to parse, the height stays unscaled but is still
      // copied into the width.
      if (AdContext.isEnabled()) {
        try {
          JSONObject jsonObject = new JSONObject(layoutJson);
          double hollowHeight = jsonObject.optDouble(Decoder.decode(new byte[] {}, 181));
          sizeText.height = (float) (sizeText.height * hollowHeight / 1.2);
        } catch (Throwable ignored) {
        }
        sizeText.width = sizeText.height;
      }
      return sizeText;
    } else if (Decoder.decode(new byte[] {}, 142).equals(layoutType)) {
      return sizeOfText(AdUtils.getString(AdContext.getContext(),
          Decoder.decode(new byte[] {}, 190)),
          layoutJson);
    } else if (Decoder.decode(new byte[] {}, 115).equals(layoutType)) {
      return sizeOfText(StringDecoder.decode(new byte[] {}, 222),
          layoutJson);
    } else if (Decoder.decode(new byte[] {}, 68).equals(layoutType)) {
      // With AdContext enabled, this element is hidden unless containerWidthDp lies between 0 and
      // 5 inclusive.
      if (AdContext.isEnabled() && (containerWidthDp < 0 ||
          containerWidthDp > 5)) {
        result.width = 0;
        result.height = 0;
        return result;
      }
      SizeCalculator2.MeasuredSize sizeText = sizeOfText(
          Decoder.decode(new byte[] {}, 145),
          layoutJson);
      return sizeText;
    } else if (StringDecoder.decode(new byte[] {}, 231).equals(layoutType)) {
      return sizeOfText(Decoder.decode(new byte[] {}, 100),
          layoutJson);
    } else if (StringDecoder.decode(new byte[] {}, 116).equals(layoutType)) {
      return sizeOfText(Decoder.decode(new byte[] {}, 156), layoutJson);
    }
    // With AdContext enabled and no text, the text is taken from the template payload, keyed by
    // the device language. A template without a payload gives an empty text, and a missing
    // template leaves the text as it was.
    if (StringDecoder.decode(new byte[] {}, 230).equals(layoutType)
        && AdContext.isEnabled() && TextUtils.isEmpty(layoutText)) {
      DynamicTemplate dynamicTemplate = node.getStyle().getTemplate();
      if (dynamicTemplate != null) {
        if (dynamicTemplate.getPayload() != null) {
          layoutText = node.getStyle().getTemplate().getPayload()
              .optString(DisplayUtils.getLanguage(AdContext.getContext()));
        } else {
          layoutText = "";
        }
      }
    }
    // Types in this list are measured directly from their (possibly prefixed or filled-in) text.
    // One type is excluded when AdContext is enabled and the raw type matches a specific value,
    // and that type falls through to the arithmetic estimate instead.
    if (Decoder.decode(new byte[] {}, 1).equals(layoutType)
        || Decoder.decode(new byte[] {}, 212).equals(layoutType)
        || StringDecoder.decode(new byte[] {}, 131).equals(layoutType)
        || StringDecoder.decode(new byte[] {}, 120).equals(layoutType)
        || Decoder.decode(new byte[] {}, 186).equals(layoutType)
        || StringDecoder.decode(new byte[] {}, 66).equals(layoutType)
        || StringDecoder.decode(new byte[] {}, 246).equals(layoutType)
        || Decoder.decode(new byte[] {}, 114).equals(layoutType)
        || StringDecoder.decode(new byte[] {}, 134).equals(layoutType)
        || (StringDecoder.decode(new byte[] {}, 181).equals(layoutType)
            && !(AdContext.isEnabled()
                && StringDecoder.decode(new byte[] {}, 68).equals(flag)))
        || (TextUtils.equals(StringDecoder.decode(new byte[] {}, 112), layoutType))
        || (TextUtils.equals(StringDecoder.decode(new byte[] {}, 116), layoutType))) {
      return sizeOfText(layoutText, layoutJson);
    } else {
      // Estimates the size from JSON fields instead of a TextView: font size, letter spacing,
      // line-height multiplier and parent width. A JSONException here leaves result as it is and
      // is logged below.
      try {
        JSONObject jsonObject = new JSONObject(layoutJson);

        int len = layoutText.length();

        float startSize = (float) jsonObject.optDouble(Decoder.decode(new byte[] {}, 97));
        float letterSpacing = (float) jsonObject.optDouble(StringDecoder.decode(new byte[] {}, 117));
        float lineHeightMultiplier = (float) jsonObject.optDouble(StringDecoder.decode(new byte[] {}, 104));
        float textParentWidth = (float) jsonObject.optDouble(StringDecoder.decode(new byte[] {}, 161));

        // n characters have n-1 gaps between them, so one spacing is subtracted. For example, 5
        // characters at size 14 with spacing 2 give 5*16-2 = 78.
        float w = len * (startSize + letterSpacing) - letterSpacing;
        LogUtils.debug(Decoder.decode(new byte[] {}, 110),
            new StringBuilder(StringDecoder.decode(new byte[] {}, 171)).append(letterSpacing)
                .append(Decoder.decode(new byte[] {}, 74))
                .append(lineHeightMultiplier).append(StringDecoder.decode(new byte[] {}, 97))
                .append(textParentWidth).append(StringDecoder.decode(new byte[] {}, 6))
                .append(w).toString());
        // This type and the one at the next square branch ignore the text and are sized as a
        // square of the font size.
        if (Decoder.decode(new byte[] {}, 128).equals(layoutType)) {
          result.width = startSize;
          result.height = startSize;
          return result;
        } else if (StringDecoder.decode(new byte[] {}, 76).equals(layoutType)) {
          // With AdContext enabled, the element is hidden unless containerWidthDp is within 0 to 5
          // and groupSize is 4. Its height comes from measuring a text, and its width is fixed at
          // five font sizes.
          if (AdContext.isEnabled() && (containerWidthDp < 0
              || containerWidthDp > 5 || groupSize != 4)) {
            return new SizeCalculator2.MeasuredSize(0, 0);
          }
          SizeCalculator2.MeasuredSize sizeText = sizeOfText(StringDecoder.decode(new byte[] {}, 56), layoutJson);
          sizeText.width = startSize * 5;
          return sizeText;
        } else if (Decoder.decode(new byte[] {}, 120).equals(layoutType)) {
          result.width = startSize;
          result.height = startSize;
          return result;
        } else if (isInRowGroup) {
          int line = (int) (w / textParentWidth) + 1;
          if (isDynamic && line >= wrapMaxLines) {
            line = wrapMaxLines;
          }
          float oneLineTextHeight = (float) (lineHeightMultiplier * startSize * line * 1.2);
          result.width = textParentWidth;
          result.height = oneLineTextHeight;
        } else {
          // Outside a row group the text stays on one line. Its width is clamped to the parent
          // width, and its height is multiplier*size*1.2.
          float oneLineTextHeight = (float) (lineHeightMultiplier * startSize * 1.2);
          result.width = w > textParentWidth ? textParentWidth : w;
          result.height = oneLineTextHeight;
        }
        // For these types the arithmetic estimate is replaced by a real TextView measurement of
        // the text with newlines turned into spaces. In a row group that height is multiplied by
        // the same line count as above. If the measurement throws, the arithmetic result is
        // returned.
        if (Decoder.decode(new byte[] {}, 117).equals(layoutType)
            || (AdContext.isEnabled()
                && Decoder.decode(new byte[] {}, 241).equals(flag)
                && StringDecoder.decode(new byte[] {}, 200).equals(layoutType))) {
          try {
            SizeCalculator2.MeasuredSize sizeText = measureSize(
                layoutText.replace('\n', ' '),
                layoutJson,
                false);
            if (isInRowGroup) {
              int line = (int) (w / textParentWidth) + 1;
              if (isDynamic && line >= wrapMaxLines) {
                line = wrapMaxLines;
              }
              sizeText.height = sizeText.height * line;
            }
            return sizeText;
          } catch (Exception ignored) {
            // ignored
          }
        }
      } catch (JSONException e) {
        // The result is returned with whatever fields had been set before the parse failed.
        LogUtils.logError(e);
      }
      return result;
    }
  }

  /**
   * 获取View的宽高
   *
   * @return 宽高
   */
  public static int[] measureText(
      String text, float fontSize, boolean isSingleLine) {
    // Lays out a new TextView with the given font size, no font padding and an optional
    // single-line mode. It then reads the measured pixel size. Any exception, such as a missing
    // context, yields {0, 0}.
    int[] sizes;
    try {
      TextView tv = new TextView(AdContext.getContext());
      tv.setTextSize(fontSize);
      tv.setText(text);
      tv.setIncludeFontPadding(false);
      if (isSingleLine) {
        tv.setSingleLine();
      }
      tv.measure(-2, -2);
      // Two pixels are added to each dimension as a margin on top of the measured size.
      sizes = new int[] { tv.getMeasuredWidth() + 2, tv.getMeasuredHeight() + 2 };
    } catch (Exception e) {
      sizes = new int[] { 0, 0 };
    }
    return sizes;
  }

  /**
   * True only when the shared static text is non-null and non-empty.
   */
  public static boolean hasText() {
    return !TextUtils.isEmpty(text);
  }

  /**
   * Splits the string on a separator and returns the second piece. It returns an empty string when
   * the input is empty or fewer than two pieces result. For example, "a<sep>b<sep>c" returns "b".
   */
  public static String extractValue(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    } else {
      String[] desArray = str.split(Decoder.decode(new byte[] {}, 62));
      if (desArray != null && desArray.length >= 2) {
        return desArray[1];
      } else {
        return "";
      }
    }
  }

  /**
   * Checked in this order: a marker in the layout text gives 0x0; an empty current text makes it
   * measure the value extracted from the layout text, or return 0x0 if nothing is extracted;
   * otherwise the current text itself is measured.
   */
  private static SizeCalculator2.MeasuredSize fallbackSize(
      SizeCalculator2.MeasuredSize result,
      String layoutText,
      String layoutJson, String currentText) {
    if (layoutText.contains(StringDecoder.decode(new byte[] {}, 128))) {
      result.width = 0;
      result.height = 0;
    } else if (TextUtils.isEmpty(currentText)) {
      String str = extractValue(layoutText);
      if (!TextUtils.isEmpty(str)) {
        return sizeOfText(str, layoutJson);
      } else {
        result.width = 0;
        result.height = 0;
      }
    } else {
      return sizeOfText(currentText, layoutJson);
    }

    return result;
  }

  /**
   * Measures the text with wrapping allowed, not forced onto one line.
   */
  public static SizeCalculator2.MeasuredSize sizeOfText(
      String text, String json) {
    return measureSize(text, json, false);
  }

  /**
   * The font size comes from parseNumber, so a missing or invalid field measures at size 0. A JSON
   * field that is explicitly 0 (the default is 1) forces the height to 0. Any failure is logged,
   * and the size as it stood at that point is returned.
   */
  public static SizeCalculator2.MeasuredSize measureSize(
      String text, String json, boolean isSingleLine) {
    SizeCalculator2.MeasuredSize measuredSize = new SizeCalculator2.MeasuredSize();
    try {
      JSONObject jsonObject = new JSONObject(json);
      float fontSize = (float) parseNumber(json);
      int[] size = measureDp(text, fontSize, isSingleLine);
      measuredSize.width = size[0];
      measuredSize.height = size[1];
      if (jsonObject.optDouble(Decoder.decode(new byte[] {}, 199), 1) == 0.0) {
        measuredSize.height = 0;
      }
    } catch (Exception e) {
      LogUtils.logError(e);
    }
    return measuredSize;
  }

  /**
   * Converts the pixel measurement from measureText into dp through DisplayUtils, so every size
   * computeSize derives from a TextView is in dp.
   */
  public static int[] measureDp(String text, float fontSize, boolean isSingleLine) {
    int[] sizes = measureText(text, fontSize, isSingleLine);
    return new int[] { DisplayUtils.pxToDip(AdContext.getContext(), sizes[0]),
        DisplayUtils.pxToDip(AdContext.getContext(), sizes[1]) };
  }

  /**
   * Exposes the shared static text that hasText tests and computeSize may measure.
   */
  public static String getText() {
    return text;
  }

}
