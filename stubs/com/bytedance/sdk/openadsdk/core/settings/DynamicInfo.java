// Stand-in for the bundled ad SDK's dynamic (template) info of an ad, which AdInfo2.getDynamicInfo answers: its template
// id, style type and redirect link as the SDK's ad parser (in no file) would set them; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class DynamicInfo {
    private String templateId;
    private int styleType;
    private String redirectUrl;
    public DynamicInfo() { }
    public String getTemplateId() { return templateId; }
    public int getStyleType() { return styleType; }
    public String getRedirectUrl() { return redirectUrl; }
}
