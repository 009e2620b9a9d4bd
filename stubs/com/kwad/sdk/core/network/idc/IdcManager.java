// Stand-in for the ad SDK's data-centre host switcher: with no host table on this machine a url stays as it is given.
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() { return INSTANCE; }

    public String resolveUrl(String url) { return url; }
}
