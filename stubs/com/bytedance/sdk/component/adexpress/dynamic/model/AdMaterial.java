// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial: a template node's
// style (its kind, numbered from its type name by TYPE_IDS, -1 when unknown; texts and its parsed DynamicTemplate, with the fallback one); only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.HashMap;
import java.util.Map;

public class AdMaterial {
    /** Number of each widget kind, by kind name (the SDK's names are not in this tree: none is listed). */
    public static final Map<String, Integer> TYPE_IDS = new HashMap<>();
    private String type;
    private int kind;
    private String content;
    private String title;
    private String name;
    private String text;
    private String data;
    private String extraInfo;
    private float offset;
    private final Info info = new Info();
    private DynamicTemplate template;
    private DynamicTemplate fallbackTemplate;

    public String getType() { return type; }
    public void setType(String type) {
        this.type = type;
        Integer id = TYPE_IDS.get(type);
        this.kind = id == null ? -1 : id;
    }
    public int getKind() { return kind; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getData() { return data; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public Info getInfo() { return info; }
    public float getOffset() { return offset; }
    public DynamicTemplate getTemplate() { return template; }
    public void setTemplate(DynamicTemplate template) { this.template = template; }
    public DynamicTemplate getFallbackTemplate() { return fallbackTemplate; }
    public void setFallbackTemplate(DynamicTemplate template) { this.fallbackTemplate = template; }

    /** The material's ad info: whether it is playable (a kind name, unknown here). */
    public static class Info {
        private String playable;

        public String isPlayable() { return playable; }
    }
}
