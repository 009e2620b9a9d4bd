// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.model;

public class CommercialInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String sceneId;
    public String sceneName;
    public String sceneType;
    public String sceneParam;
}
