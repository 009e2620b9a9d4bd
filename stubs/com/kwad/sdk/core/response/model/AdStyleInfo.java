// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class AdStyleInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public static class PlayEndInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public static class AdWebCardInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;
        }
        public static class EndTopToolBarInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public String callButtonDescription;
            public String rewardIconUrl;
        }
    }
    public static class AdBrowseInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription;
    }
    public static class ExtraDisplayInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public java.util.ArrayList exposeTagInfoList;
    }
    public static class PlayDetailInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public static class PatchAdInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;
        }
        public static class DetailTopToolBarInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }
        public static class DrawAdInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public boolean forcedWatch;
        }
        public static class DetailWebCardInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public long cardShowTime;
            public int cardType;
        }
        public static class WidgetAdInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
        }
        public static class DetailCommonInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
        }
        public static class ActionBarInfo {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;
        }
    }
    public static class ExposeTagInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public String text;
    }
    public static class FeedAdInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public String templateConfig;
        public double heightRatio;
    }
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo playDetailInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo playEndInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo feedAdInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public String playableExtraData;
    public boolean slideClick;
}
