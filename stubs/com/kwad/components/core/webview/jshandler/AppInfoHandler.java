// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class AppInfoHandler {
    public static class AppInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int permissionLevel;
        public String md5;
        public String url;
        public String deepLink;
        public String icon;
        public String developer;
        public String appId;
        public String appDesc;
        public boolean allowDownload;
        public boolean allowInstall;
        public boolean allowOpen;
    }
}
