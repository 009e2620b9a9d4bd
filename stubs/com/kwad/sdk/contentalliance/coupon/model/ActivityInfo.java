// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int actTypeId;
    public int sceneTypeId;
}
