// Stand-in for the ad SDK's table of its ad network addresses: the ad service is not rebuilt here, so no address is given.
package com.kwad.sdk;

public class ApiUrls {
    public static String getBatchAdRequestUrl() { return ""; }
    public static String getAdRequestUrl() { return ""; }
}
