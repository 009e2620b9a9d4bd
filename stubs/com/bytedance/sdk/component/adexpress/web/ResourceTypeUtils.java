// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.web.ResourceTypeUtils: the kind of a web
// resource by its URL's file extension, with its MIME type (the template cache also names the kind
// common.ResourceRequest.ResourceInfo, and WebResourceHelper).
package com.bytedance.sdk.component.adexpress.web;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public class ResourceTypeUtils {
    public static ResourceType getResourceType(String url) {
        String path = TextUtils.isEmpty(url) ? null : Uri.parse(url).getPath();
        if (path == null) {
            return ResourceType.UNKNOWN;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".html") || lower.endsWith(".htm")) return ResourceType.HTML;
        if (lower.endsWith(".css")) return ResourceType.CSS;
        if (lower.endsWith(".js")) return ResourceType.JS;
        if (lower.endsWith(".json")) return ResourceType.JSON;
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")
                || lower.endsWith(".webp")) return ResourceType.IMAGE;
        return ResourceType.UNKNOWN;
    }

    public enum ResourceType {
        HTML("text/html"), CSS("text/css"), JS("application/javascript"), JSON("application/json"), IMAGE("image/*"),
        UNKNOWN("");

        // the template resource cache (WebResourceHelper) names the kind it serves nothing for BYPASS
        public static final ResourceType BYPASS = UNKNOWN;

        private final String type;

        ResourceType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
