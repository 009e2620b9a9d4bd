// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class ApkInfoHandler {
    public static class ApkInfo {
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public long size;
        public String md5;
        public String url;
        public String icon;
        public String description;
    }
}
