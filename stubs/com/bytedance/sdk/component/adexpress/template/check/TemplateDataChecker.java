// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.check.TemplateDataChecker: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.check;

public class TemplateDataChecker {
    public static boolean hasNonEmptyField(org.json.JSONObject a0) { return false; }
    public static boolean isResourceListValid(org.json.JSONObject a0) { return false; }
    public static boolean hasNonEmptyValue(org.json.JSONObject a0) { return false; }
}
