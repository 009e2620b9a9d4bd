// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler.live;

public class LiveStatusInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int showLiveStatus;
    public int showLiveStyle;
    public int status;
    public long totalWatchingDuration;
    public int watchingUserCount;
    public String displayWatchingUserCount;
    public long liveDuration;
    public int likeUserCount;
    public String displayLikeUserCount;
}
