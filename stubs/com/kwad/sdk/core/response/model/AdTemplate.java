// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class AdTemplate extends com.kwad.sdk.core.response.base.JsonParseable {
    public void setDownloadSize(long p0) {}
    public void setDownloadType(int p0) {}
    public void setDownloadStatus(int p0) {}
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public Object getUniqueId() { return null; }
    public int adStyle;
    public long mCurPlayTime;
    public void setmCurPlayTime(long time) { mCurPlayTime = time; }
    public boolean mIsForceJumpLandingPage;
    public boolean fromCache;
    public long posId;
    public java.util.List adInfoList;
    public com.kwad.sdk.core.response.model.AdStatusInfo mAdStatusInfo;
    public boolean mInstallApkFormUser;
    public boolean mInstallApkFromSDK;
    public boolean mClickOpenAppStore;
    public long llsid;
    public String mOriginJString;
    public int type;
    public int subType;
    public int defaultType;
    public int contentType;
    public String impAdExtra;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;
    public long mBidEcpm;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public int swipeAngle;
    public boolean converted;
    public long requestStartTime;
    public long loadDataTime;
    public long showStartTime;
    public long addStartTime;
    public long showTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public boolean isNativeRewardPreview;
    public String mDataLoadTraceElement;
    public String mDataCacheTraceElement;
    public int downLoadType;
    public Object installFrom;
}
