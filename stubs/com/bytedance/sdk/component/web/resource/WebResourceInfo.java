// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.resource.WebResourceInfo: only the members its callers use.
package com.bytedance.sdk.component.web.resource;

public class WebResourceInfo {
}
