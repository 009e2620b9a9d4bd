// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.feed.monitor;

public class FeedPageInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public static class MaterialItem extends com.kwad.sdk.core.response.base.JsonParseable {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
    public static class MaterialInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    }
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public java.util.ArrayList materialInfoList;
}
