// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.kgeo;

public class KGeoInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
