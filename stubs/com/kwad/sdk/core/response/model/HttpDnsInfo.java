// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public static class IpInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public String ip;
        public int weight;
    }
    public java.util.List recommendList;
    public java.util.List backUpList;
    public java.util.List otherList;
}
