// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.adlog.track;

public class AdLogBuilder extends com.kwad.sdk.core.response.base.JsonParseable {
    public void setLandingType(int p0) {}
    public long timestamp;
    public com.kwad.sdk.core.adlog.AdLogModel.AdLogDetail trackContext;
    public int resultCode;
    public int pageType;
    public int pageSource;
    public int downloadSource;
    public int actionType;
    public int position;
    public int playType;
    public int eventType;
    public int sceneType;
    public int landingType;
    public void setReportTryNum(int p0) {}
    public int playerType;
    public int errorCode;
    public int duration;
    public int from;
    public String pageId;
    public String prevTitle;
    public String postTitle;
    public String channel;
    public com.kwad.sdk.utils.ViewUtils.ViewState viewState;
    public double bidFloor;
    public Object range;
    public static AdLogBuilder create() { return new AdLogBuilder(); }
    public int reportScene;
    public AdLogBuilder setReportScene(int reportScene) { this.reportScene = reportScene; return this; }
    public AdLogBuilder setReportPosition(int position) { this.position = position; return this; }
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public org.json.JSONObject extraData;
    public int actionCode;
    public int triggerType;
    public int clickType;
    public String sessionId;
    public long elapsedTime;
    public int retryCount;
    public long startTime;
    public int adnType;
    public String adnName;
    public String adnCreativeId;
    public String adnTitle;
    public String adnDescription;
    public int adnRank;
    public int adnStyle;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int renderType;
    public int loadCount;
    public String extraMessage;
    public int displayStyle;
    public String landingUrl;
    public int itemIndex;
    public int filterReason;
    public String reportUrl;
    public String closeUrl;
    public int stayDuration;
    public int subType;
    public String winNoticeUrl;
    public String lossNoticeUrl;
    public int impressionCount;
    public int playStatus;
    public long playDuration;
    public long videoDuration;
    public long loadDuration;
    public int errorType;
    public int downloadStatus;
    public int installStatus;
    public com.kwad.sdk.core.adlog.AdLogModel.AdLogDetail adLogDetail;
    public int contentType;
    public int networkType;
    public int cacheStatus;
    public int sourceType;
    public double price;
    public String errorMessage;
    public int entryType;
    public int buttonType;
    public int adxResult;
    public int bidResult;
    public int lossReason;
    public int winPosition;
    public int closeType;
    public int clickArea;
    public String extraInfo;
    public int adLogType;
    public com.kwad.sdk.core.adlog.AdLogModel.AdLogDetail getAdLogDetail() { return trackContext; }
    public AdLogBuilder setAdLogDetail(com.kwad.sdk.core.adlog.AdLogModel.AdLogDetail detail) { trackContext = detail; return this; }
    public int reportType;
}
