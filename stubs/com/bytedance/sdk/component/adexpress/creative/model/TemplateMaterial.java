// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.model.TemplateMaterial: only the members its callers use.
// The template's parts (script, style, markup, icon) built up by its setters; it is the TemplateInfo that the template cache takes.
package com.bytedance.sdk.component.adexpress.creative.model;

public class TemplateMaterial extends TemplateInfo {
    public java.lang.String js;
    public java.lang.String jsd;
    public java.lang.String html;
    public java.lang.String css;
    public java.lang.String icon;
    public TemplateMaterial() { }
    public static TemplateMaterial create() { return new TemplateMaterial(); }
    public TemplateMaterial setJs(java.lang.String a0) { js = a0; return this; }
    public TemplateMaterial setJsd(java.lang.String a0) { jsd = a0; return this; }
    public TemplateMaterial setHtml(java.lang.String a0) { html = a0; return this; }
    public TemplateMaterial setCss(java.lang.String a0) { css = a0; return this; }
    public TemplateMaterial setIcon(java.lang.String a0) { icon = a0; return this; }
    public TemplateMaterial setId(java.lang.String a0) { id = a0; return this; }
}
