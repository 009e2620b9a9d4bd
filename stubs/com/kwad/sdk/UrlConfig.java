// Stand-in for the ad SDK's address of its mobile id service: that service is not rebuilt here, so no address is given.
package com.kwad.sdk;

public class UrlConfig {
    public static String getMobileIdUrl() { return ""; }
}
