// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.web.WebResourceHelper: the web resource
// kinds under another name, joined with ResourceTypeUtils (its ResourceType is that one).
package com.bytedance.sdk.component.adexpress.web;

public class WebResourceHelper extends ResourceTypeUtils {
}
