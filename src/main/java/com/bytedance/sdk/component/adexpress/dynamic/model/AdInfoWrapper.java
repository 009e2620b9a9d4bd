/*
 * Wraps an ad material for dynamic rendering: the constructor copies its kind, content, title,
 * name and main-template payload, then chooses which template backs the wrapper. Most getters
 * delegate straight to that chosen template, so their results change when selectSource swaps it,
 * while the copied fields stay fixed. The other methods derive values: type-gated content
 * accessors, color and bounds string parsers, a gravity mapping, and an action-mode decision that
 * combines the material type, the kind, the template's strings and the global compat-mode flag.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import guard.strings.runtime.codec.impl.StringDecoder;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.layout.SizeCalculator;
import com.bytedance.sdk.component.adexpress.util.LocaleHelper;
import com.textguard.runtime.codec.TextDecoder;

import java.util.List;

import org.json.JSONObject;

public class AdInfoWrapper {

    /**
     * Kept so selectSource and getActionMode can re-read its templates and type after
     * construction.
     */
    private AdMaterial material;

    /**
     * Kind copied from the material; it gates getDisplayText, getUrlContent, getTypedContent,
     * getDescription and getNumericContent.
     */
    public int type;
    public String content;
    public String title;
    /**
     * Always taken from the main template's payload, even when the fallback template is chosen
     * below.
     */
    public JSONObject extra;
    private String name;
    /**
     * Template currently in use; switched by selectSource.
     */
    private DynamicTemplate node;

    public AdInfoWrapper(AdMaterial material) {
        this.material = material;
        type = material.getKind();
        content = material.getContent();
        title = material.getTitle();
        extra = material.getTemplate().getPayload();
        name = material.getName();
        // Layout mode 1 selects the fallback template, any other mode the main one.
        if (AdContext.getLayoutMode() == 1) {
            node = material.getFallbackTemplate();
        } else {
            node = material.getTemplate();
        }
        // Checked after the layout-mode choice so it overrides it: in compat mode the main
        // template is used whatever the layout mode.
        if (AdContext.isCompatMode()) {
            node = material.getTemplate();
        }
    }

    public int getMinSize() {
        return node.getMediaType();
    }

    public boolean isSelected() {
        return node.isLoop();
    }

    public boolean isVisible() {
        return node.isPlayable();
    }

    public String getLabel() {
        return node.getOverlay();
    }

    public int getBorderWidth() {
        return node.getLineCount();
    }

    public boolean isEnabledFlag() {
        return node.isVisible();
    }

    public int getZIndex() {
        return node.getFrameRate();
    }

    public String getRawTemplate() {
        return node.getMessage();

    }

    public static float[] parseBounds(String bound) {
        float[] rect = new float[4];
        // Keeps only the text between the first opening marker and the closing marker, then splits
        // it into parts.
        String bound1 = bound.substring(bound.indexOf(StringDecoder.decode(new byte[]{}, 49)) + 1,
                bound.indexOf(StringDecoder.decode(new byte[]{}, 202)));
        String[] split = bound1.split(StringDecoder.decode(new byte[]{}, 198));
        // Exactly four parts are parsed in order into the array, so parts 0, 0, 100 and 50 give
        // {0, 0, 100, 50}; any other count gives four zeros.
        if (split != null && split.length == 4) {
            for (int i = 0; i < split.length; i++) {
                rect[i] = Float.parseFloat(split[i]);
            }
        } else {
            rect = new float[]{0, 0, 0, 0};
        }
        return rect;
    }

    public void setScale(float scaleValue) {
        node.setScale(scaleValue);
    }

    /**
     * Parses a hex color or a four-part color form; falls back to opaque black.
     */
    public static int parseColor(String color) {
        // Null or empty input gives opaque black; one specific keyword gives fully transparent.
        if (TextUtils.isEmpty(color)) {
            return 0xFF000000;
        } else if (color.equals(TextDecoder.decode(new byte[]{}, 64))) {
            return 0x00000000;
        } else if (color.charAt(0) == '#' && color.length() == 7) {
            return Color.parseColor(color);
        } else if (color.charAt(0) == '#' && color.length() == 9) {
            return Color.parseColor(color);
        } else if (color.startsWith(TextDecoder.decode(new byte[]{}, 200))) {
            // For the prefixed form, the components sit between an opening and a closing marker
            // and are split by a separator.
            String colors = color.substring(color.indexOf(TextDecoder.decode(new byte[]{}, 180)) + 1,
                    color.indexOf(StringDecoder.decode(new byte[]{}, 13)));
            String[] colorArr = colors.split(TextDecoder.decode(new byte[]{}, 100));
            try {
                if (colorArr != null && colorArr.length == 4) {
                    int red = (int) Float.parseFloat(colorArr[0]);
                    int green = (int) Float.parseFloat(colorArr[1]);
                    int blue = (int) Float.parseFloat(colorArr[2]);
                    // Components are read as red, green, blue, then alpha as a 0 to 1 fraction
                    // rounded to 0 to 255, so 255, 0, 0, 0.5 gives alpha 128 and the result
                    // 0x80FF0000.
                    int alpha = (int) (Float.parseFloat(colorArr[3]) * 255 + 0.5f);
                    return (alpha << 24) | (red << 16) | (green << 8) | blue;
                }
            } catch (NumberFormatException e) {
                // A non-numeric component gives transparent, while a component count other than
                // four falls through to opaque black.
                return 0x00000000;
            }
        }
        return 0xFF000000;
    }

    /**
     * Switches to the fallback template for mode 1, otherwise to the main template.
     */
    public boolean selectSource(int mode) {
        if (material == null) {
            return false;
        }
        // Uses the same mode-1 rule as the constructor but does not apply the compat-mode
        // override.
        if (mode == 1) {
            node = material.getFallbackTemplate();
        } else {
            node = material.getTemplate();
        }
        // The template field is assigned even when the chosen template is null, so callers should
        // check this result before using the template getters.
        return node != null;
    }

    public String getDisplayText() {
        // Only kind 0 has display text; other kinds get an empty string.
        if (type == 0) {
            if (!TextUtils.isEmpty(content)) {
                return content;
            } else {
                // With no content, the text is looked up in the payload under the current language
                // code; optString yields an empty string when that key is absent.
                return extra.optString(LocaleHelper.getLanguageCode(AdContext.getContext()));
            }
        }
        return "";
    }

    public String getDisplayName() {
        return node.getExtraText();
    }

    public float getTextSize() {
        return node.getScale();
    }

    public float getAlpha() {
        return node.getVolume();
    }

    public int getUnitIndex() {
        return node.getGap();
    }

    public int getUnitCount() {
        return node.getBannerType();
    }

    public int getGravityType() {
        String gravity = node.getDesc();
        // The comparisons call equals on the decoded constants, so a null description falls
        // through to the default 2.
        if (StringDecoder.decode(new byte[]{}, 151).equals(gravity)) {
            return 17;
        } else if (StringDecoder.decode(new byte[]{}, 27).equals(gravity)) {
            return 4;
        }
        else if (TextDecoder.decode(new byte[]{}, 75).equals(gravity)) {
            return 3;
        }
        return 2;
    }

    public int getColorMode() {
        return node.getDuration();
    }

    public int getRenderMode() {
        return node.getPriority();
    }

    public int getIntervalIndex() {
        return node.getSortField();
    }

    public int getIntContent() {
        return (int) node.getVelocity();
    }

    public int getLoopCount() {
        return node.getRows();
    }

    public boolean isPlayable() {
        return node.isZoomable();
    }

    /**
     * Maps the gravity type to an Android gravity value.
     */
    public int getGravity() {
        // Type 4 maps to Gravity.CENTER and type 3 to Gravity.END; every other type, including 17,
        // maps to Gravity.START.
        int gravityType = getGravityType();
        if (gravityType == 4) {
            return 17;
        } else if (gravityType == 3) {
            return 8388613;
        } else {
            return 8388611;
        }
    }

    public String getUrlContent() {
        // Only kinds 1 and 29 expose the content here.
        if (type == 1 || type == 29) {
            return content;
        } else {
            return "";
        }
    }

    public String getTypedContent() {
        // Only kinds 2 and 13 expose the content here.
        if (type == 2 || type == 13) {
            return content;
        } else {
            return "";
        }
    }

    public int getQualityAlign() {
        // The template string is read as a color by parseColor, so an empty value becomes opaque
        // black.
        return parseColor(node.getUrl());
    }

    public int getPaddingY() {
        return node.getYPosition();
    }

    public int getPadding() {
        return node.getQuietPeriod();
    }

    public int getAlignedType() {
        return parseColor(node.getQuery());
    }

    public long getTimestamp() {
        return node.getTimestamp();
    }

    public int getPositionAlign() {
        return parseColor(node.getKeyword());
    }

    public int getOrientation() {
        return node.getHeight();
    }

    public String getPlacementId() {
        return node.getImageHint();
    }

    public int getIntHeight() {
        return (int) node.getUsableWidth();
    }

    public float getLineSpacing() {
        return node.getSpacing();
    }

    public String getRenderName() {
        return node.getBgColor();
    }

    public String getNickname() {
        return node.getImageUrl();
    }

    public List<String> getTagList() {
        return node.getTags();
    }
    
    public int getIntWidth() {
        return (int) node.getMinScale();
    }

    public int getSourceType() {
        return (int) node.getWeight();
    }

    public int getMaxCount() {
        return node.getSegments();
    }

    public int getSortOrder() {
        return node.getMaxLines();
    }

    public double getPriceValue() {
        return node.getPeriod();
    }

    /**
     * Parses the content as a number for type 11; -1 otherwise or when it is not numeric.
     */
    public double getNumericContent() {
        if (type == 11) {
            try {
                double value = Double.parseDouble(content);
                // Outside compat mode the value is truncated toward zero, so content 3.7 returns
                // 3.0; in compat mode 3.7 is returned unchanged.
                return !AdContext.isCompatMode() ? (int) value : value;
            } catch (NumberFormatException e) {
                return -1.0;
            }
        }
        return -1.0;
    }

    public String getHint() {
        return node.getJumpUrl();
    }

    public boolean isMuted() {
        return node.isProgressive();
    }

    public int getCropRatio() {
        return node.getKindCode();
    }

    public int getRetryCount() {
        return node.getQuantity();
    }

    public int getSwipeCount() {
        return node.getHeaderHeight();
    }

    public boolean isTouchable() {
        return node.isWithUnit();
    }

    public String getIconUrl() {
        return node.getLabel();
    }

    public int getLayoutId() {
        return node.getFlags();
    }

    public boolean isReady() {
        return node.isExpandable();
    }

    public String getType() {
        return node.getCaption();
    }

    public double getWeight() {
        return node.getFadeTime();
    }

    public String getName() {
        return name;
    }

    public double getRatio() {
        return node.getNaturalWidth();
    }

    public String getFontFamily() {
        return node.getInfoText();
    }

    public int getMaxLines() {
        return node.getPaddingX();
    }

    public String getButtonText() {
        return node.getRawResult();
    }

    public boolean isClickable() {
        return node.isEnabled();
    }

    public double getScore() {
        return node.getRatio();
    }

    public boolean isInteractive() {
        return node.isEnabled();
    }

    public int getNetworkType() {
        return node.getOverflow();
    }

    public String getDescription() {
        // Kind 29 reuses the copied title as its description.
        if (type == 29) {
            return title;
        } else {
            return "";
        }
    }

    public int getDurationSeconds() {
        return node.getIndex();
    }

    public String getSubtitle() {
        return node.getFormat();
    }

    public boolean isEnabled() {
        return node.isHasSound();
    }

    public String getPageUrl() {
        return node.getContent();
    }

    /**
     * Derives the action mode from the material type and the template's action text.
     */
    public int getActionMode() {
        // The checks run in priority order and the first match wins, so a material type that
        // matches the first groups decides the mode before the kind or the action text is looked
        // at.
        String actionText = node.getFormat();
        if (TextDecoder.decode(new byte[]{}, 143).equals(material.getType())
                || TextDecoder.decode(new byte[]{}, 242).equals(material.getType())
                || TextUtils.equals(StringDecoder.decode(new byte[]{}, 40), material.getType())) {
            return 6;
        } else if (TextDecoder.decode(new byte[]{}, 97).equals(material.getType())
                || TextDecoder.decode(new byte[]{}, 172).equals(material.getType())) {
            return 0;
        } else if (type == 10 && TextUtils.equals(node.getBgColor(), TextDecoder.decode(new byte[]{}, 214))) {
            return 5;
        } else if (isVideoType() && isValidLink()) {
            return 0;
        } else if (isVideoType()) {
            return 7;
        } else if (TextDecoder.decode(new byte[]{}, 207).equals(material.getType())) {
            return 3;
        } else if (TextUtils.isEmpty(actionText) || actionText.equals(TextDecoder.decode(new byte[]{}, 51))) {
            return 0;
        } else if (actionText.equals(StringDecoder.decode(new byte[]{}, 178)) || (material.getKind() == 7
                && TextUtils.equals(actionText, StringDecoder.decode(new byte[]{}, 164)))) {
            // The closable check reads the material's main template rather than the currently
            // selected one; only compat mode can return 11.
            if (AdContext.isCompatMode()) {
                if (material.getTemplate() != null && material.getTemplate().isClosable()) {
                    return 11;
                } else {
                    return 4;
                }
            } else {
                return 4;
            }
        } else if (actionText.equals(TextDecoder.decode(new byte[]{}, 181))) {
            return 1;
        } else if (actionText.equals(StringDecoder.decode(new byte[]{}, 110))) {
            return 2;
        } else {
            // If no action text matched, the background string chooses between mode 2 and mode 0.
            String extra = node.getBgColor();
            if (StringDecoder.decode(new byte[]{}, 158).equals(extra)) {
                return 2;
            } else {
                return 0;
            }

        }
    }

    private boolean isValidLink() {
        // Always false in compat mode; otherwise && binds tighter than ||, so it is true when the
        // content is non-empty and contains the marker, or when SizeCalculator.hasText() is true.
        return !AdContext.isCompatMode() && (!TextUtils.isEmpty(content)
                && content.contains(StringDecoder.decode(new byte[]{}, 124)) || SizeCalculator.hasText());
    }

    private boolean isVideoType() {
        if (AdContext.isCompatMode()) {
            // Compat mode also accepts types that merely contain one of three substrings; both
            // modes then fall back to exact matches against three type values.
            if (material.getType().contains(StringDecoder.decode(new byte[]{}, 186))
                    || material.getType().contains(TextDecoder.decode(new byte[]{}, 71))
                    || material.getType().contains(StringDecoder.decode(new byte[]{}, 56))) {
                return true;
            }
        }
        return TextDecoder.decode(new byte[]{}, 126).equals(material.getType())
                || TextDecoder.decode(new byte[]{}, 11).equals(material.getType())
                || TextDecoder.decode(new byte[]{}, 83).equals(material.getType());
    }

}
