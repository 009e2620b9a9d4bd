/*
 * Builds a tree of TemplateNode objects from template JSON, fills each node's style and text from
 * a flattened map over the config JSON, and measures the tree. measure drives it. It flattens
 * valueProvider, binds templateJson with the JSON parsed from extraConfig.templateId, and parses
 * the result recursively through parseChildren and parseNode. It then sizes the root with
 * applySize and runs a LayoutCalculator bounded by sizeSpec. parseNode builds one AdMaterial per
 * node; resolveValue, resolveText and applyTypeStyle fill its text and templates, and all of them
 * read the shared valueProvider and configJson.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import support.runtime.strings.codec.impl.Decoder;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.text.decode.util.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.FlatJsonMap;
import com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateConfig2;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLayoutBuilder {
    /**
     * Maps a material type to the render version that parseNode forces onto its template when that
     * template is not auto-play; the three entries are filled once when the class loads.
     */
    private static HashMap<String, String> typeOverrides = new HashMap<>();
    /**
     * Replaced with a new TemplateMerger each time parseChildren meets the merge type, so only the
     * latest instance is kept.
     */
    private TemplateMerger transformer;

    static {
        typeOverrides.put(StringDecoder.decode(new byte[] {}, 190),
                StringDecoder.decode(new byte[] {}, 142));
        typeOverrides.put(Decoder.decode(new byte[] {}, 167),
                StringDecoder.decode(new byte[] {}, 172));
        typeOverrides.put(StringDecoder.decode(new byte[] {}, 210),
                StringDecoder.decode(new byte[] {}, 136));
    }

    private JSONObject templateJson;
    private JSONObject configJson;
    /**
     * Flattened view of configJson that every key lookup in this class goes through (bindValues,
     * resolveValue, getTemplateName, resolveText).
     */
    private FlatJsonMap valueProvider;
    /**
     * Width, height and fixed flag from sizeJson; they bound the root's size in applySize and set
     * the layout's maximum extent in measure.
     */
    private Size2 sizeSpec;
    /**
     * Supplies templateId for measure and the items list that parseChildren merges into matching
     * nodes.
     */
    private TemplateConfig2 extraConfig;

    public DynamicLayoutBuilder(JSONObject templateJson, JSONObject configJson, JSONObject sizeJson, JSONObject extraJson) {
        this.templateJson = templateJson;
        this.configJson = configJson;
        this.valueProvider = new FlatJsonMap(configJson);
        // With a null sizeJson this yields width and height of 0 and fixed false, which sends
        // applySize down its zero-height branch.
        this.sizeSpec = Size2.parse(sizeJson);
        this.extraConfig = TemplateConfig2.parse(extraJson);
    }

    /**
     * Reads five values in turn and returns at the first one that is missing or renders as an
     * empty string, leaving the node untouched; only when all five pass are the attributes written
     * and the node made visible.
     */
    private void bindValues(TemplateNode target) {
        if (target == null || this.valueProvider == null) {
            return;
        }
        Object firstRaw = this.valueProvider.getValue(Decoder.decode(new byte[] {}, 241));
        if (firstRaw == null) {
            return;
        }

        String firstValue = String.valueOf(firstRaw);
        if (TextUtils.isEmpty(firstValue)) {
            return;
        }

        Object secondRaw = this.valueProvider.getValue(StringDecoder.decode(new byte[] {}, 220));
        if (secondRaw == null) {
            return;
        }

        String secondValue = String.valueOf(secondRaw);
        if (TextUtils.isEmpty(secondValue)) {
            return;
        }

        Object thirdRaw = this.valueProvider.getValue(Decoder.decode(new byte[] {}, 168));
        if (thirdRaw == null) {
            return;
        }

        String thirdValue = String.valueOf(thirdRaw);
        if (TextUtils.isEmpty(thirdValue)) {
            return;
        }

        Object fourthRaw = this.valueProvider.getValue(Decoder.decode(new byte[] {}, 228));
        if (fourthRaw == null) {
            return;
        }

        String fourthValue = String.valueOf(fourthRaw);
        if (TextUtils.isEmpty(fourthValue)) {
            return;
        }

        Object primaryRaw = this.valueProvider.getValue(Decoder.decode(new byte[] {}, 157));
        Object fallbackRaw = this.valueProvider.getValue(Decoder.decode(new byte[] {}, 7));
        // Only this fifth value accepts either of two keys; it gives up only when both are absent.
        if (primaryRaw == null && fallbackRaw == null) {
            return;
        }

        // the first key wins, the second one is only used when the first is missing
        String lastValue = String.valueOf(primaryRaw == null ? fallbackRaw : primaryRaw);

        if (TextUtils.isEmpty(lastValue)) {
            return;
        }

        // All five attributes are written together after every check has passed, so a node never
        // carries a partial set.
        target.putAttribute(StringDecoder.decode(new byte[] {}, 38), firstValue);
        target.putAttribute(StringDecoder.decode(new byte[] {}, 107), secondValue);
        target.putAttribute(Decoder.decode(new byte[] {}, 161), thirdValue);
        target.putAttribute(Decoder.decode(new byte[] {}, 11), fourthValue);
        target.putAttribute(StringDecoder.decode(new byte[] {}, 1), lastValue);
        target.setVisible(true);
    }

    /**
     * Must be called before anything reads the tree: it flattens valueProvider first, so every
     * lookup made while parsing runs against the flattened map.
     */
    public TemplateNode measure(double maxWidth, int maxExtentMode, double paddingX, String subTag, RenderContext template) {
        this.valueProvider.flatten();
        JSONObject templateData = null;
        // If templateId is not valid JSON the exception is only logged, and templateData stays
        // null when it is passed to TemplateDataBinder.bind.
        try {
            templateData = new JSONObject(this.extraConfig.templateId);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }

        JSONObject layoutData = TemplateDataBinder.bind(this.templateJson, templateData);
        // The root is parsed with no parent; parseChildren recurses down from here.
        TemplateNode root = this.parseChildren(layoutData, null);
        // The root gets its clamped width and height before layout, so the calculator starts from
        // those bounds.
        this.applySize(root);
        LayoutCalculator layout = new LayoutCalculator(maxWidth, maxExtentMode, paddingX, subTag, template);
        LayoutCalculator.Extent maxExtent = new LayoutCalculator.Extent();
        // The maximum extent comes straight from sizeSpec with a stride of zero, independent of
        // the clamping applySize did.
        maxExtent.width = this.sizeSpec.width;
        maxExtent.height = this.sizeSpec.height;
        maxExtent.stride = 0.0f;
        layout.setMaxExtent(maxExtent);
        layout.layout(root, 0.0f, 0.0f);
        layout.reset();
        MeasureResult result = layout.rootItem;
        // The calculator's root item marks a failed measure with a sentinel of 65536.0f; in that
        // case null is returned instead of the node.
        return (result.sentinel == 65536.0f) ? null : result.node;
    }

    /**
     * Sets the root's width through setLeft and its height through setBottom, clamping each to the
     * screen unless sizeSpec.fixed is set.
     */
    private void applySize(TemplateNode target) {
        if (target == null) {
            return;
        }
        // The width limit is the config's width override when a config exists, else the screen
        // width; both are then converted from pixels to dip.
        int wdp = (DatabaseHolder.getInstance().getConfig() != null) ?
              DatabaseHolder.getInstance().getConfig().getWidthOverride() :
              DisplayUtils.getScreenWidth(AdContext.getContext());
        wdp = DisplayUtils.pxToDip(AdContext.getContext(), wdp);
        // Example: width 400 against a 360 dip screen gives 360, or 400 when fixed is true.
        float w = this.sizeSpec.fixed ? this.sizeSpec.width : Math.min(this.sizeSpec.width, wdp);
        // A height of 0 keeps the node's height open: bottom is 0 and one alignment is used; any
        // other height takes the second alignment.
        if (this.sizeSpec.height == 0.0f) {
            target.setLeft(w);
            target.getStyle().getTemplate().setAlignment(StringDecoder.decode(new byte[] {}, 254));
            target.setBottom(0.0f);
            return;
        }

        target.setLeft(w);
        // wdp is reused here to hold the real screen height in dip, the limit for the height;
        // example: height 700 on a 640 dip screen gives 640 unless fixed.
        wdp = DisplayUtils.pxToDip(AdContext.getContext(), DisplayUtils.getRealScreenHeight(AdContext.getContext()));
        float h = this.sizeSpec.fixed ? this.sizeSpec.height : Math.min(this.sizeSpec.height, wdp);
        target.setBottom(h);
        target.getStyle().getTemplate().setAlignment(Decoder.decode(new byte[] {}, 166));
    }

    /**
     * Recursively turns a JSON node and its nested rows into TemplateNodes linked to their parent;
     * returns null only for null data.
     */
    public TemplateNode parseChildren(JSONObject data, TemplateNode parent) {
        if (data == null) {
            return null;
        }

        String type = data.optString(Decoder.decode(new byte[] {}, 245));

        // For one node type, the node's numeric id selects an entry in extraConfig.items to merge
        // into the data; a null merge result keeps the original data.
        if (TextUtils.equals(type, StringDecoder.decode(new byte[] {}, 225))) {
            int id = data.optInt(StringDecoder.decode(new byte[] {}, 94));
            if (this.extraConfig != null) {
                this.transformer = new TemplateMerger();
                JSONObject transformed = this.transformer.findAndMerge(this.extraConfig.items, id, data);
                if (transformed != null) {
                    data = transformed;
                }
            }
        }

        TemplateNode node = this.parseNode(data);
        node.setParent(parent);

        // Children are stored as an array of row arrays; a missing array gives an explicit null
        // child list.
        JSONArray childrenData = data.optJSONArray(StringDecoder.decode(new byte[] {}, 209));
        if (childrenData == null) {
            node.setChildren((List<TemplateNode>) null);
            return node;
        }

        ArrayList<TemplateNode> children = new ArrayList<>();
        ArrayList<List<TemplateNode>> rows = new ArrayList<>();

        for (int i = 0; i < childrenData.length(); ++i) {
            // Entries that are not arrays are skipped and add no row.
            JSONArray rowData = childrenData.optJSONArray(i);
            if (rowData != null) {
                List<TemplateNode> row = new ArrayList<>();
                // For one container type the child count comes from the node's template z-order,
                // not the row length; example: a row of 3 entries with z-order 2 parses only the
                // first two.
                int num = TextUtils.equals(type, StringDecoder.decode(new byte[] {}, 49))
                        ? node.getStyle().getTemplate().getZOrder() : rowData.length();

                for (int j = 0; j < num; ++j) {
                    TemplateNode child = this.parseChildren(rowData.optJSONObject(j), node);
                    // When the context is enabled and the parent has a matching style type and a
                    // non-empty style name other than one excluded value, each child's text
                    // becomes that style name.
                    if (AdContext.isEnabled() && StringDecoder.decode(new byte[] {}, 224).equals(node.getStyle().getType()) &&
                          !Decoder.decode(new byte[] {}, 198).equals(node.getStyleName()) &&
                          !TextUtils.isEmpty(node.getStyleName())) {
                        child.setText(node.getStyleName());
                    }

                    // children holds every child across all rows in order, while rows keeps the
                    // per-row grouping.
                    children.add(child);
                    row.add(child);
                }

                rows.add(row);
            }
        }

        // Both lists are set only when non-empty, so an empty or all-non-array children array
        // leaves them as the node already had them.
        if (children.size() > 0) {
            node.setChildren(children);
        }

        if (rows.size() > 0) {
            node.setRows(rows);
        }

        return node;
    }

    /**
     * Always returns a new node; position, attributes and style are filled only when the
     * properties object exists, otherwise just the name is set.
     */
    public TemplateNode parseNode(JSONObject data) {
        String type = data.optString(Decoder.decode(new byte[] {}, 161));
        String name = data.optString(StringDecoder.decode(new byte[] {}, 186));
        JSONObject props = data.optJSONObject(StringDecoder.decode(new byte[] {}, 63));
        JsonConfigUtils.fillConfigDefaults(type, props);
        // The fallback properties come from the first item of an array and are merged with type
        // defaults and the main properties.
        JSONObject fallbackProps = JsonConfigUtils.getFirstItemData(data.optJSONArray(Decoder.decode(new byte[] {}, 1)));
        fallbackProps = JsonConfigUtils.mergeConfigWithDefaults(type, fallbackProps, props);
        TemplateNode node = new TemplateNode();

        if (TextUtils.isEmpty(name)) {
            // An unnamed node gets its own hash code as its name.
            node.setName(String.valueOf(node.hashCode()));
        } else {
            node.setName(name);
        }

        if (props != null) {
            this.bindValues(node);
            // Missing numeric keys come back from optDouble as NaN, not 0.
            node.setTop((float) props.optDouble(Decoder.decode(new byte[] {}, 194)));
            node.setHeight((float) props.optDouble(Decoder.decode(new byte[] {}, 27)));
            node.setLeft((float) props.optDouble(StringDecoder.decode(new byte[] {}, 167)));
            node.setBottom((float) props.optDouble(StringDecoder.decode(new byte[] {}, 66)));
            node.setIndex(props.optInt(Decoder.decode(new byte[] {}, 89)));

            AdMaterial material = new AdMaterial();
            material.setType(type);
            material.setText(props.optString(Decoder.decode(new byte[] {}, 66)));
            material.setContent(props.optString(Decoder.decode(new byte[] {}, 250)));
            material.setExtraInfo(props.optString(Decoder.decode(new byte[] {}, 39)));
            DynamicTemplate curTemplate = DynamicTemplate.fromJson(props);
            material.setTemplate(curTemplate);
            // When the fallback properties yield no template, the main template doubles as the
            // fallback.
            DynamicTemplate curTemplate2 = DynamicTemplate.fromJson(fallbackProps);
            if (curTemplate2 == null) {
                material.setFallbackTemplate(curTemplate);
            } else {
                material.setFallbackTemplate(curTemplate2);
            }
            this.resolveText(curTemplate);
            this.resolveText(curTemplate2);
            // Only this one type, with configJson present, gets its type and templates rewritten;
            // a missing style key reads as 0 and takes the default branch.
            if (TextUtils.equals(type, StringDecoder.decode(new byte[] {}, 156)) && this.configJson != null) {
                this.applyTypeStyle(material, this.configJson.optInt(StringDecoder.decode(new byte[] {}, 45)));
            }

            // The type is read back from the material because applyTypeStyle may have replaced it.
            String adMaterialType = material.getType();
            DynamicTemplate materialTemplate = material.getTemplate();
            if (typeOverrides.containsKey(adMaterialType) && !materialTemplate.isAutoPlay()) {
                materialTemplate.setRenderVersion(typeOverrides.get(adMaterialType));
            }

            // Auto-play templates keep the text literally; otherwise the text is treated as a key
            // list and replaced by its first non-empty value.
            String text = materialTemplate.isAutoPlay() ? material.getText() : this.resolveValue(material.getText());
            // When the context is enabled, some material types drop the template text and take
            // their text from fixed keys instead.
            if (AdContext.isEnabled()) {
                if (TextUtils.equals(adMaterialType, Decoder.decode(new byte[] {}, 33))
                        || TextUtils.equals(adMaterialType, Decoder.decode(new byte[] {}, 57))) {
                    text = this.resolveValue(Decoder.decode(new byte[] {}, 102));
                }

                if (TextUtils.equals(adMaterialType, Decoder.decode(new byte[] {}, 42))
                        || TextUtils.equals(adMaterialType, Decoder.decode(new byte[] {}, 97))
                        || TextUtils.equals(adMaterialType, StringDecoder.decode(new byte[] {}, 223))) {
                    text = this.resolveValue(Decoder.decode(new byte[] {}, 170));
                }

                if (Decoder.decode(new byte[] {}, 99).equals(adMaterialType) && curTemplate.isWithUnit()) {
                    text = this.resolveValue(StringDecoder.decode(new byte[] {}, 233));
                }
            }

            // For two types, the template name is appended after a separator whenever the name is
            // non-empty.
            if (!TextUtils.isEmpty(this.getTemplateName()) &&
                  (TextUtils.equals(StringDecoder.decode(new byte[] {}, 105), type)
                        || TextUtils.equals(Decoder.decode(new byte[] {}, 85), type))) {
                text = TextHelper.newBuilderFrom(text).append(Decoder.decode(new byte[] {}, 235))
                        .append(this.getTemplateName()).toString();
            }

            material.setText(text);
            // Content is also treated as a key list, so content with no matching key becomes an
            // empty string.
            material.setContent(this.resolveValue(material.getContent()));

            node.setStyle(material);
        }

        return node;
    }

    /**
     * Rewrites a material's type, render version, format and text from config according to
     * styleType; four codes share one web-style branch and every other value takes the default
     * branch.
     */
    private void applyTypeStyle(AdMaterial adMaterial, int styleType) {
        switch (styleType) {
            case 5:
            case 15:
            case 50:
            case 154:
                adMaterial.setType(Decoder.decode(new byte[] {}, 51));

                String url = JsonConfigUtils.getConfigString(Decoder.decode(new byte[] {}, 19));
                adMaterial.getTemplate().setRenderVersion(url);

                String format = JsonConfigUtils.getConfigValue(StringDecoder.decode(new byte[] {}, 45),
                        Decoder.decode(new byte[] {}, 70));

                // The format is applied to both templates only when non-empty, so an empty config
                // value keeps their existing formats.
                if (!TextUtils.isEmpty(format)) {
                    adMaterial.getTemplate().setFormat(format);
                    adMaterial.getFallbackTemplate().setFormat(format);
                }

                adMaterial.getFallbackTemplate().setRenderVersion(url);
                adMaterial.setText(url);
                adMaterial.getTemplate().applyWebConfig();
                break;

            default:
                adMaterial.setType(StringDecoder.decode(new byte[] {}, 19));

                String configValue = JsonConfigUtils.getConfigString(StringDecoder.decode(new byte[] {}, 80));
                DynamicTemplate template = adMaterial.getTemplate();
                template.setRenderVersion(configValue);

                adMaterial.getFallbackTemplate().setRenderVersion(configValue);
                String format2 = JsonConfigUtils.getConfigValue(StringDecoder.decode(new byte[] {}, 34),
                        StringDecoder.decode(new byte[] {}, 101));

                if (!TextUtils.isEmpty(format2)) {
                    template.setFormat(format2);
                    adMaterial.getFallbackTemplate().setFormat(format2);
                }

                // Copies image URL, progressive flag, horizontal padding, height and kind code
                // from the template's host config when it has one.
                JSONObject hostConfig = template.getHostConfig();
                if (hostConfig != null) {
                    template.setImageUrl(hostConfig.optString(Decoder.decode(new byte[] {}, 72)));
                    template.setProgressive(hostConfig.optBoolean(Decoder.decode(new byte[] {}, 119)));
                    template.setPaddingX(hostConfig.optInt(Decoder.decode(new byte[] {}, 152)));
                    template.setHeight(hostConfig.optInt(StringDecoder.decode(new byte[] {}, 191)));
                    template.setKindCode(hostConfig.optInt(Decoder.decode(new byte[] {}, 155)));
                }

                adMaterial.setText(configValue);
                if (configValue != null) {
                    // index must be above 0, so a separator at position 0 or no separator at all
                    // leaves the extra info unchanged; example: a separator at index 4 makes the
                    // first four characters the prefix for two derived lookup keys.
                    int index = configValue.lastIndexOf(StringDecoder.decode(new byte[] {}, 172));
                    if (index > 0) {
                        String prefix = configValue.substring(0, index);
                        JSONObject extras = new JSONObject();

                        try {
                            extras.put(Decoder.decode(new byte[] {}, 62),
                                    this.resolveValue(prefix + StringDecoder.decode(new byte[] {}, 26)));
                            extras.put(Decoder.decode(new byte[] {}, 111),
                                    this.resolveValue(prefix + Decoder.decode(new byte[] {}, 233)));

                        } catch (JSONException e) {
                            LogUtils.printException(e);
                        }

                        // Extra info is replaced by the JSON text even if a put failed, in which
                        // case it holds only the entries written before the failure.
                        adMaterial.setExtraInfo(extras.toString());
                    }
                }

                template.applyHostConfig();

                break;
        }
    }

    /**
     * Splits keys on a separator, which String.split treats as a regular expression, and returns
     * the first present key whose value is non-empty; example: the first key missing and the
     * second holding 5 gives "5". Returns an empty string otherwise.
     */
    private String resolveValue(String keys) {
        if (TextUtils.isEmpty(keys)) {
            return "";
        }

        String[] parts = keys.split(Decoder.decode(new byte[] {}, 152));
        for (String key : parts) {
            if (this.valueProvider.hasKey(key)) {
                Object value = this.valueProvider.getValue(key);
                String resolved = String.valueOf(value);
                if (TextUtils.isEmpty(resolved)) {
                    continue;
                }
                return resolved;
            }
        }
        return "";
    }

    /**
     * Returns an empty string when there is no provider or no value under the key.
     */
    private String getTemplateName() {
        if (this.valueProvider == null) {
            return "";
        }
        Object name = this.valueProvider.getValue(StringDecoder.decode(new byte[] {}, 124));
        return name == null ? "" : String.valueOf(name);
    }

    /**
     * Picks the info text, localized when possible, and substitutes the value of one key enclosed
     * between a start marker and an end marker.
     */
    private void resolveText(DynamicTemplate template) {
        if (template == null) {
            return;
        }

        String originText = template.getInfoText();

        if (AdContext.isEnabled()) {
            String langCode = DisplayUtils.getLanguage(AdContext.getContext());
            String adLangCode = StringDecoder.decode(new byte[] {}, 172);
            // One device language code is mapped to another before the extras lookup.
            if (adLangCode.equals(langCode)) {
                langCode = StringDecoder.decode(new byte[] {}, 119);
            }

            if (!TextUtils.isEmpty(langCode) && template.getExtras() != null) {
                String localizedText = template.getExtras().optString(langCode);
                // A non-empty localized entry in the template's extras replaces the default info
                // text.
                if (!TextUtils.isEmpty(localizedText)) {
                    originText = localizedText;
                }
            }
        }

        if (TextUtils.isEmpty(originText)) {
            return;
        }

        String startKey = Decoder.decode(new byte[] {}, 160);
        String endKey = StringDecoder.decode(new byte[] {}, 136);

        // Only the first start marker and the first end marker are used, so at most one
        // placeholder is replaced per call.
        int start = originText.indexOf(startKey);
        int end = originText.indexOf(endKey);

        // Without a well-ordered marker pair the text is stored as is; this still matters because
        // it may be the localized text.
        if (start < 0 || end < 0 || end < start) {
            template.setInfoText(originText);
            return;
        }

        // both markers are two characters long; the key between them is replaced by its value
        String keyText = originText.substring(start + 2, end);
        keyText = this.resolveValue(keyText);

        StringBuilder sb = new StringBuilder(originText.substring(0, start));
        // An empty resolved value removes the markers and key entirely.
        if (!TextUtils.isEmpty(keyText)) {
            sb.append(keyText);
        }
        sb.append(originText.substring(end + 2));

        template.setInfoText(sb.toString());
    }

    /**
     * Size limits parsed from JSON: a null object leaves 0, 0 and false, while missing keys in a
     * non-null object give NaN for the sizes through optDouble and false for the flag.
     */
    public static class Size2 {
        public float width;
        public float height;
        public boolean fixed;

        public static Size2 parse(JSONObject json) {
            Size2 itemSize = new Size2();
            if (json != null) {
                itemSize.width = (float) json.optDouble(Decoder.decode(new byte[] {}, 13));
                itemSize.height = (float) json.optDouble(Decoder.decode(new byte[] {}, 123));
                itemSize.fixed = json.optBoolean(StringDecoder.decode(new byte[] {}, 48));
            }
            return itemSize;
        }
    }
}
